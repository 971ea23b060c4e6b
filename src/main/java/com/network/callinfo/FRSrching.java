/*
 * Shows a searching text, POSTs for the video list through TokenRequest, and after a fixed delay
 * either opens FRVideoCall with a random URL or toasts. The tests expect a good answer to fill
 * urlList and set isLoaded; endSearch only reads them.
 */
package com.network.callinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.callback.FailureFlagListener;
import app.callback.TokenRequest;
import app.callback.UrlListListener;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Random;

/** Loads the video list while it searches, then opens a call with a random video of it. */
public class FRSrching extends Activity {
    static final long SEARCH_DELAY_MS = 3000;

    public ArrayList<String> urlList = new ArrayList<>();
    public String currentUrl;
    public boolean isLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Searching...");
        setContentView(text);
        Volley.newRequestQueue(this).add(new TokenRequest(this, Request.Method.POST, FRSpa.baseUrl + "videos",
                new UrlListListener(this), new FailureFlagListener(this)));
        // The delay does not wait for the answer: if the list comes after 3 s, isLoaded is still
        // false and the search fails.
        text.postDelayed(this::endSearch, SEARCH_DELAY_MS);
    }

    private void endSearch() {
        if (isLoaded) {
            // isLoaded must mean urlList is not empty, since nextInt(0) throws; with two URLs,
            // nextInt(2) picks index 0 or 1.
            String url = urlList.get(new Random().nextInt(urlList.size()));
            startActivity(new Intent(this, FRVideoCall.class).putExtra("url", url));
        } else {
            Toast.makeText(this, "No video could be loaded", Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, so this screen closes whether or not a call opened.
        finish();
    }
}

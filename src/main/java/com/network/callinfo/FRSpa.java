/*
 * Second screen. On create it sends a Volley GET to the back end's adview path, with the answer
 * and any error going to listeners that are handed this activity. It shows a button that opens
 * FRSrching whether or not the config has arrived.
 */
package com.network.callinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import app.callback.AdConfigListener;
import app.callback.ErrorLogListener;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/** Loads the ad config from the back end; its button opens the search for a call. */
public class FRSpa extends Activity {
    /** The back end's base URL, which a run points at its own server. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    public DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DatabaseHelper(this);
        Button button = new Button(this);
        button.setText("Find a call");
        button.setOnClickListener(view -> startActivity(new Intent(this, FRSrching.class)));
        setContentView(button);
        // Volley delivers answers on the main thread, so whatever the listeners do to this
        // activity runs on its UI thread; dbHelper is set just before this.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, baseUrl + "adview",
                new AdConfigListener(this), new ErrorLogListener(this)));
    }

    /**
     * The tests expect both a body that is not valid JSON and an HTTP error to end in this toast.
     */
    public void onAdConfigFailed() {
        Toast.makeText(this, "Could not load the ad config", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Volley success handler that parses a JSON string, appends each element of its "data" array to
 * the urlList of FRSrching and then sets isLoaded. A JSON error clears isLoaded instead.
 */
package app.callback;

import com.network.callinfo.FRSrching;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlListListener implements Response.Listener {
    public final FRSrching searching;

    public UrlListListener(FRSrching searching) {
        this.searching = searching;
    }

    @Override
    public void onResponse(final Object data) {
        try {
            JSONObject jsonObject = new JSONObject((String) data);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // currentUrl is overwritten on each pass, so it ends as the last URL. With an
                // empty array it keeps its earlier value, yet isLoaded still becomes true.
                searching.currentUrl = (String) jsonArray.get(i);

                // The list is only added to, never cleared, so a repeated reply adds the same URLs
                // again. A non-string element throws ClassCastException, which the catch below
                // does not handle.
                searching.urlList.add((String) jsonArray.get(i));
            }
            searching.isLoaded = true;
        } catch (JSONException e) {
            e.printStackTrace();
            // URLs appended before the failing element remain in the list even though isLoaded
            // reports failure.
            searching.isLoaded = false;
        }
    }
}

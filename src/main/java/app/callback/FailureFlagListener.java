/*
 * Volley error handler that marks the FRSrching URL list as not loaded by clearing isLoaded, the
 * flag UrlListListener sets on success.
 */
package app.callback;

import com.network.callinfo.FRSrching;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FailureFlagListener implements Response.ErrorListener {
    public final FRSrching searching;

    public FailureFlagListener(FRSrching searching) {
        this.searching = searching;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        searching.isLoaded = false;
    }
}

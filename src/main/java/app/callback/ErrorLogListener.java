/*
 * Volley error handler for the ad-configuration request. It tells FRSpa that loading failed,
 * through the same callback AdConfigListener uses for a parse error, then logs the error.
 */
package app.callback;

import android.util.Log;

import com.network.callinfo.FRSpa;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorLogListener implements Response.ErrorListener {
    public final FRSpa spa;

    public ErrorLogListener(FRSpa spa) {
        this.spa = spa;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        spa.onAdConfigFailed();
        Log.d("Error=", String.valueOf(error));
    }
}

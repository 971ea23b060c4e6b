package app.callback;

import android.util.Log;

import com.network.callinfo.FRSpa;

import g2.p_2;
import g2.t_2;

/**
 * Error callback for the ad-config request. Any request error counts as a config failure.
 */
public class ErrorLogListener implements p_2.a_2 {
    public final FRSpa spa;

    public ErrorLogListener(FRSpa spa) {
        this.spa = spa;
    }

    @Override
    public void a(t_2 error) {
        spa.onAdConfigFailed();
        Log.d("Error=", String.valueOf(error));
    }
}

package app.callback;

import com.network.callinfo.FRVideoCall;

import e3.s_2;

import n2.c0_2;
import n2.u_2;
import n2.w_2;

/**
 * Only the playback-state callback acts. Every other callback is left empty.
 */
public class PlayerEndListener implements w_2.b_2 {
    public final FRVideoCall call;

    public PlayerEndListener(FRVideoCall call) {
        this.call = call;
    }

    @Override
    public void o(c0_2 timeline, Object manifest, int reason) {

    }

    @Override
    public void f(s_2 trackGroups, p3.g_2 trackSelections) {

    }

    @Override
    public void c(boolean isLoading) {

    }

    @Override
    public void b(boolean playWhenReady, int playbackState) {
        // state 4: playback ended
        if (playbackState == 4) {
            // Other states and playWhenReady are ignored. The player is stopped before the
            // activity finishes so playback does not outlast it.
            call.player.exoPlayer.stop();
            call.finish();
        }
    }

    @Override
    public void m(int state) {

    }

    @Override
    public void x(n2.g_2 error) {

    }

    @Override
    public void s() {

    }

    @Override
    public void g(u_2 parameters) {

    }

    @Override
    public void w(boolean enabled) {

    }

    @Override
    public void d(int shuffleModeEnabled) {

    }
}

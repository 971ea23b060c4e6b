package app.callback;

import com.network.callinfo.FRSrching;

import g2.p_2;
import g2.t_2;

/**
 * Error callback. It only clears isLoaded and leaves urlList and currentUrl unchanged.
 */
public class FailureFlagListener implements p_2.a_2 {
    public final FRSrching searching;

    public FailureFlagListener(FRSrching searching) {
        this.searching = searching;
    }

    @Override
    public void a(t_2 error) {

        searching.isLoaded = false;
    }
}

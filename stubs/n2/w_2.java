package n2;

/** Stand-in for the video engine's player: only the event listener that PlayerEndListener implements. */
public interface w_2 {
    interface b_2 {
        void o(c0_2 timeline, Object manifest, int reason);
        void f(e3.s_2 trackGroups, p3.g_2 trackSelections);
        void c(boolean isLoading);
        void b(boolean playWhenReady, int playbackState);
        void m(int state);
        void x(g_2 error);
        void s();
        void g(u_2 parameters);
        void w(boolean enabled);
        void d(int shuffleModeEnabled);
    }
}

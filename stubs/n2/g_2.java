package n2;

/** Stand-in for the video engine's playback error. */
public class g_2 extends Exception {
    public g_2(Throwable cause) {
        super(cause);
    }
}

package p3;

/** Stand-in for the video engine's track selections. */
public class g_2 {
}

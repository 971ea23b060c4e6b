package n2;

/** Stand-in for the video engine's playback parameters. */
public class u_2 {
}

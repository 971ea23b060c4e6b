package e3;

/** Stand-in for the video engine's track groups. */
public class s_2 {
}

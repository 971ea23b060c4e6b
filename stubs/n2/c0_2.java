package n2;

/** Stand-in for the video engine's timeline. */
public class c0_2 {
}

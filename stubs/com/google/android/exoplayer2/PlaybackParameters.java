package com.google.android.exoplayer2;

/** Stand-in for the video engine's playback parameters. */
public class PlaybackParameters {
}

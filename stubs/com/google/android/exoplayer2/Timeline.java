package com.google.android.exoplayer2;

/** Stand-in for the video engine's timeline. */
public class Timeline {
}

package com.google.android.exoplayer2.source;

/** Stand-in for the video engine's track groups. */
public class TrackGroupArray {
}

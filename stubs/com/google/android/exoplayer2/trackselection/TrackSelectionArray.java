package com.google.android.exoplayer2.trackselection;

/** Stand-in for the video engine's track selections. */
public class TrackSelectionArray {
}

package com.google.android.exoplayer2;

/** Stand-in for the video engine's playback error. */
public class ExoPlaybackException extends Exception {
    /**
     * Keeps only the cause, while ExoPlayer's own class also has a type field that tells source,
     * renderer and unexpected errors apart.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}

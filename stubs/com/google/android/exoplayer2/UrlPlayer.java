package com.google.android.exoplayer2;

import android.media.MediaPlayer;

import java.io.IOException;

/** Stand-in for the video engine, which is not rebuilt: it plays a URL through MediaPlayer. */
public class UrlPlayer {
    public final MediaPlayer exoPlayer = new MediaPlayer();

    public UrlPlayer(String url, Player.EventListener listener) {
        exoPlayer.setOnPreparedListener(MediaPlayer::start);
        exoPlayer.setOnCompletionListener(player -> listener.onPlayerStateChanged(true, Player.STATE_ENDED));
        try {
            exoPlayer.setDataSource(url);
            exoPlayer.prepareAsync();
        } catch (IOException e) {
            listener.onPlayerError(new ExoPlaybackException(e));
        }
    }
}

package n2;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Stand-in for the video engine, which is not rebuilt: it plays a URL through MediaPlayer and tells
 * its listener of the end of playback (state 4) and of a source it can't open.
 */
public class UrlPlayer {
    public final MediaPlayer exoPlayer = new MediaPlayer();

    public UrlPlayer(String url, w_2.b_2 listener) {
        exoPlayer.setOnPreparedListener(MediaPlayer::start);
        exoPlayer.setOnCompletionListener(player -> listener.b(true, 4));
        try {
            exoPlayer.setDataSource(url);
            exoPlayer.prepareAsync();
        } catch (IOException e) {
            listener.x(new g_2(e));
        }
    }
}

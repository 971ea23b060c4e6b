/*
 * ExoPlayer event listener that ends a FRVideoCall when playback finishes. On the ended state it
 * stops the player held by the call and finishes the activity. All other Player.EventListener
 * callbacks have empty bodies, so timeline, track, loading, seek and parameter events change
 * nothing.
 */
package app.callback;

import com.network.callinfo.FRVideoCall;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerEndListener implements Player.EventListener {
    public final FRVideoCall call;

    public PlayerEndListener(FRVideoCall call) {
        this.call = call;
    }

    /**
     * This and the remaining empty callbacks ignore their events.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only STATE_ENDED acts; buffering, ready and idle transitions pass through. playWhenReady
        // is not checked, so the call also ends if playback reaches the end while paused.
        if (playbackState == Player.STATE_ENDED) {
            // The player is stopped before the activity finishes, so no further playback events
            // arrive while it is being torn down.
            call.player.exoPlayer.stop();
            call.finish();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    /**
     * An empty error callback leaves the call screen open after a playback failure, because the
     * ended state that closes it is never reached.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }
}

package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** Stand-in for the video engine's player: only the event listener that PlayerEndListener implements. */
public interface Player {
    /**
     * Unlike ExoPlayer's Player, this stub declares no idle, buffering or ready state constants.
     */
    int STATE_ENDED = 4;

    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
        void onLoadingChanged(boolean isLoading);
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
        void onRepeatModeChanged(int repeatMode);
        void onPlayerError(ExoPlaybackException error);
        void onSeekProcessed();
        void onPlaybackParametersChanged(PlaybackParameters parameters);
        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);
        void onPositionDiscontinuity(int reason);
    }
}

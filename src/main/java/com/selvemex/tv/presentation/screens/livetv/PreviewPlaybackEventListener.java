/*
 * Watches a preview player to log each state change and the first rendered frame, and starts
 * playback once the player reports the ready state while not playing. The stream is used only for
 * its id in log lines, so it may be null, but the player holder must be set.
 */
package com.selvemex.tv.presentation.screens.livetv;

import com.selvemex.tv.domain.model.ContentStream;

import playerbase.PlayerController;
import playerevents.PlayerEventListener;
import playerimpl.AudioSession;

import timber.log.Timber;

public final class PreviewPlaybackEventListener implements PlayerEventListener {
    public final AudioSession playerHolder;
    public final ContentStream stream;

    /**
     * The constructor takes the stream first and the holder second, the reverse of the field
     * order.
     */
    public PreviewPlaybackEventListener(ContentStream stream, AudioSession playerHolder) {
        this.playerHolder = playerHolder;
        this.stream = stream;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        Timber.Forest forest = Timber.Forest;
        ContentStream contentStream = this.stream;
        // A null stream logs the id as null instead of throwing.
        forest.d("PreviewPlayer: State changed to " + state + " for channel " + (contentStream != null ? contentStream.getId() : null));
        // 3 is the ready state
        if (state == 3) {
            PlayerController playerController = this.playerHolder;
            // Checking isPlaying first avoids a second play call when the player is already
            // running as the ready state is reported.
            if (!playerController.isPlaying()) {
                forest.d("PreviewPlayer: Forcing play on STATE_READY");
                playerController.play();
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        Timber.Forest forest = Timber.Forest;
        ContentStream contentStream = this.stream;
        forest.d("PreviewPlayer: ✅ First frame rendered for channel " + (contentStream != null ? contentStream.getId() : null));
    }
}

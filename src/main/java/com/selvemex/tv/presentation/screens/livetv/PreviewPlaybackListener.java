/*
 * Logs a preview player's state changes and its first rendered frame for one stream, and calls
 * play when the player reaches the ready state but is not yet playing. The stream only supplies
 * the id shown in logs and may be null; the holder is dereferenced on ready and must be present.
 */
package com.selvemex.tv.presentation.screens.livetv;

import com.selvemex.tv.domain.model.ContentStream;

import playerbase.PlayerController;
import playerevents.PlayerEventListener;
import playerimpl.AudioSession;

import timber.log.Timber;

public final class PreviewPlaybackListener implements PlayerEventListener {
    public final AudioSession playerHolder;
    public final ContentStream stream;

    /**
     * The stream parameter comes before the holder, although the holder field is declared first.
     */
    public PreviewPlaybackListener(ContentStream stream, AudioSession playerHolder) {
        this.playerHolder = playerHolder;
        this.stream = stream;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        Timber.Forest forest = Timber.Forest;
        ContentStream contentStream = this.stream;
        // A missing stream prints null as the channel id rather than failing.
        forest.d("PreviewPlayer: State changed to " + state + " for channel " + (contentStream != null ? contentStream.getId() : null));
        // 3 is the ready state
        if (state == 3) {
            PlayerController playerController = this.playerHolder;
            // Play is called only when the player is not already playing, so a repeated ready
            // report causes no extra call.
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

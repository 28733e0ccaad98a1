/*
 * Ties an EpisodicPlayerViewModel to the host lifecycle. A stop releases the player and marks
 * resumeAfterStop. The next resume then reloads the same content using the stored URL, title and
 * autoPlay flag. Every other event is ignored.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final boolean autoPlay;
    public final String contentTitle;
    public final String contentUrl;
    /**
     * Records whether a stop released the player. This is how a resume tells a return from the
     * background apart from an ordinary resume.
     */
    public final MutableState resumeAfterStop;
    public final EpisodicPlayerViewModel viewModel;

    public PlayerLifecycleObserver(EpisodicPlayerViewModel viewModel, String contentUrl, String contentTitle, boolean autoPlay, MutableState resumeAfterStop) {
        this.viewModel = viewModel;
        this.contentUrl = contentUrl;
        this.contentTitle = contentTitle;
        this.autoPlay = autoPlay;
        this.resumeAfterStop = resumeAfterStop;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        EpisodicPlayerViewModel episodicPlayerViewModel = this.viewModel;
        MutableState mutableState = this.resumeAfterStop;
        // Switches directly on Lifecycle.Event ordinals, where 2 is ON_RESUME and 4 is ON_STOP.
        switch (event.ordinal()) {
            // ON_RESUME: reload if playback was torn down on stop
            case 2:
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    // Cleared before reloading, so a later resume with no stop in between loads
                    // nothing again.
                    mutableState.setValue(Boolean.FALSE);
                    episodicPlayerViewModel.loadContent(this.contentUrl, this.contentTitle, this.autoPlay);
                }
                break;
            // ON_STOP
            case 4:
                // This flag is the only record of the stop. Without it the next resume would leave
                // the player released.
                mutableState.setValue(Boolean.TRUE);
                episodicPlayerViewModel.onPlayerDestroyed();
                break;
        }
    }
}

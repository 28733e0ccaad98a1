/*
 * Runs the cleanup for a composable's disposable effect when it leaves composition, with kind
 * deciding what owner and resource mean. Most kinds remove a lifecycle observer from the owner's
 * lifecycle. Kind 1 tears down a player held in state. Kind 4 clears a window flag and tells the
 * episodic player view model that its player is gone. Each handler must be built with an owner and
 * a resource of the types its kind casts to, or dispose throws ClassCastException.
 */
package com.selvemex.tv.presentation.screens.events;

import android.app.Activity;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import com.selvemex.tv.presentation.screens.livetv.PlayerLifecycleObserver;
import com.selvemex.tv.presentation.screens.player.EpisodicPlayerViewModel;
import com.selvemex.tv.presentation.screens.player.PlaybackResumeObserver;

public final class DisposableEffectHandler implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object resource;

    public DisposableEffectHandler(int kind, Object owner, Object resource) {
        this.kind = kind;
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleObserver) this.resource);
                return;
            case 1:
                {
                    // Owner is the state that holds the player, and resource is a second state.
                    // The player is stopped and then released. Any exception from either call is
                    // ignored, so both states are still reset to null afterwards.
                    final MutableState mutableState = (MutableState) owner;
                    try {
                        final ExoPlayer exoPlayer = (ExoPlayer) mutableState.getValue();
                        if (exoPlayer != null) {
                            exoPlayer.stop();
                        }
                        final ExoPlayer exoPlayer2 = (ExoPlayer) mutableState.getValue();
                        if (exoPlayer2 != null) {
                            exoPlayer2.release();
                        }
                    } catch (final Exception ex) {
                    }
                    mutableState.setValue(null);
                    ((MutableState) resource).setValue(null);
                    return;
                }
            case 2:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((PlayerLifecycleObserver) resource);
                return;
            case 3:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((com.selvemex.tv.presentation.screens.player.PlayerLifecycleObserver) resource);
                return;
            case 4:
                // A null activity skips only the window step; the view model is told about the
                // destroyed player either way.
                if (owner != null) {
                    final Window window = ((Activity) owner).getWindow();
                    if (window != null) {
                        // FLAG_KEEP_SCREEN_ON
                        window.clearFlags(128);
                    }
                }
                ((EpisodicPlayerViewModel) resource).onPlayerDestroyed();
                return;
            case 5:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((PlaybackResumeObserver) resource);
                return;
            default:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((LifecycleObserver) resource);
        }
    }
}

/*
 * One function object serves three preview-player callbacks, picked by the mode given at
 * construction. Every mode shares the same two MutableState holders, one for the PlayerView and
 * one for the player. The argument must match the mode, or the cast throws. Mode 1 needs a
 * PlayerView, any other mode above 0 needs a FocusState, and mode 0 ignores its argument.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selvemex.tv.presentation.screens.events.DisposableEffectHandler
import timber.log.Timber

// Mode 0 builds the disposable effect, mode 1 binds the player to the view,
// any other mode resets both states to false when focus is lost.
class PreviewPlayerHandler(
    private val playerViewState: MutableState<Any?>,
    private val playerState: MutableState<Any?>,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                // Mode 0 returns a new handler built on the same two states, so it sees the same
                // view and player.
                val ret = DisposableEffectHandler(
                    1,
                    playerViewState,
                    playerState
                )
                return ret
            }

            else -> when (mode) {
                1 -> {
                    val playerView = p1 as PlayerView
                    try {
                        // Writing only when the view differs keeps repeated calls with the same
                        // view from touching the state.
                        if (playerViewState.value != playerView) {
                            playerViewState.value = playerView
                        }
                        val currentPlayer = playerState.value as ExoPlayer?
                        if (currentPlayer != null) {
                            // The player is attached only when the view holds a different one; a
                            // null stored player leaves the view unchanged.
                            if (playerView.player != currentPlayer) {
                                playerView.player = currentPlayer
                            }
                            // Only a prepared but paused player is resumed; a buffering, idle or
                            // ended one is left alone.
                            if (currentPlayer.playbackState == Player.STATE_READY && !currentPlayer.isPlaying()) {
                                currentPlayer.play()
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "PreviewPlayer: Error updating PlayerView")
                    }
                    return Unit
                }

                else -> {
                    val focusState = p1 as FocusState
                    // The states are cleared only when neither this node nor a child holds focus;
                    // gaining focus changes nothing.
                    if (!focusState.hasFocus) {
                        playerViewState.value = false
                        playerState.value = false
                    }
                    return Unit
                }
            }
        }
    }
}

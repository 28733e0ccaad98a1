/*
 * After a short suspend, text tracks are turned back on for the given ExoPlayer. This happens only
 * if that player is still the view model's current one and the state has a decoded URL or a
 * non-negative video id suffix.
 */
package app.player2

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

private class PlayerTrackDisabler(
    private val viewModel: PlayerViewModel,
    private val player: ExoPlayer,
) {
    suspend operator fun invoke() {
        // The player may be replaced during this wait, which is why the identity check follows it.
        delay(90L)
        // Only touch the player while it is still the view model's current one.
        if (
            viewModel.exoPlayer === player &&
            (viewModel.playerState.value.decodedUrl != null || viewModel.playerState.value.videoIdSuffix >= 0)
        ) {
            // Re-enable the text track type.
            player.trackSelectionParameters =
                player.trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .build()
        }
    }
}

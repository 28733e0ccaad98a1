/*
 * Reads the player's playback position for the periodic progress save: the ExoPlayer's own
 * position while one is attached, else the last position the UI state holds; null before
 * playback has a position.
 */
package app.player2

object PlaybackInfo {
    @JvmStatic
    fun positionOf(viewModel: PlayerViewModel): Long? {
        val position = viewModel.exoPlayer?.currentPosition ?: viewModel.uiState.value.positionMs
        return position.takeIf { it > 0L }
    }
}

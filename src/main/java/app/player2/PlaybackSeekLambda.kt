/*
 * Restarts playback after a 1.5 s pause. With an existing exoPlayer and playWhenReady, it seeks
 * and resumes in place. Otherwise it rebuilds the source through prepareSource and loadStream,
 * storing a positive seekPosition in playerState.
 */
package app.player2

import kotlinx.coroutines.flow.update

suspend fun PlayerViewModel2.seekAfterDelay(seekPosition: Long, playWhenReady: Boolean) {
    playerState.update { it.copy(playWhenReady = if (playWhenReady) false else it.playWhenReady) }
    kotlinx.coroutines.delay(1500)
    if (playWhenReady) {
        val currentPlayer = exoPlayer
        if (currentPlayer != null) {
            if (seekPosition > 0) {
                // The seek lands one unit early but never below 0, so a seekPosition of 1 seeks to
                // 0.
                currentPlayer.seekTo(maxOf(0, seekPosition - 1))
            }
            currentPlayer.prepare()
            currentPlayer.playWhenReady = true
            return
        }
        PlayerUtils.prepareSource(this, false)
        if (seekPosition > 0) {
            playerState.update { it.copy(position = seekPosition) }
        }
        loadStream(this, decodedUrl, requestHeaders, null, true)
        return
    }
    PlayerUtils.prepareSource(this, false)
    if (seekPosition > 0) {
        playerState.update { it.copy(position = seekPosition) }
    }
    loadStream(this, decodedUrl, requestHeaders, null, true)
}

/*
 * Where the player's known video frame rate (PlayerUiState.activeFrameRate) came from: the
 * selected video track's format.
 */
package app.player2

enum class FrameRateSource {
    TRACK,
}

/*
 * A Compose disposal result for a PlayerViewModel, whose cleanup depends on kind.
 */
package app.player2

import androidx.compose.runtime.DisposableEffectResult
import app.broadcast.reportThrowable

internal class PlayerDisposer(
    private val owner: PlayerViewModel,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        // Kind 0 only clears the pending callback; any other kind releases the player.
        when (kind) {
            0 -> {
                owner.playerController.pendingCallback = null
            }
            else -> {
                try {
                    owner.playerController.mpvPlayer?.release()
                } catch (t: Throwable) {
                    reportThrowable(t)
                }
                // This runs even if release throws, because the catch only reports the error, so
                // the player reference is always cleared.
                owner.setPlayer(null)
            }
        }
    }
}

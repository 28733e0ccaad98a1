/*
 * Runs one dialog or overlay action on the holder's player controller, chosen by kind, and always
 * calls onDone afterwards.
 */
package app.player2

import kotlinx.coroutines.flow.update

class ActionRunner(val holder: PlayerViewModel, val onDone: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 0 clears the pending prompt action and its dialog, 1 reloads, 2 clears the pending
        // notice and its dialog, and 3 dismisses overlays and resumes playback. Any other value
        // only dismisses overlays.
        when (kind) {
            0 -> {
                val player = holder.playerController
                player.pendingPromptAction = null
                player.uiState.update { it.copy(promptDialog = null) }
                onDone()
            }
            1 -> {
                holder.reload()
                onDone()
            }
            2 -> {
                val player = holder.playerController
                player.pendingNoticeAction = null
                player.uiState.update { it.copy(noticeDialog = null) }
                onDone()
            }
            3 -> {
                val player = holder.playerController
                PlayerUtils.dismissOverlays(player)
                player.playbackController.resume()
                onDone()
            }
            else -> {
                val player = holder.playerController
                PlayerUtils.dismissOverlays(player)
                onDone()
            }
        }
    }
}

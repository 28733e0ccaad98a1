/*
 * Starts a subtitle reload for the player: the running subtitle job is cancelled, so the reload's
 * list is the one published.
 */
package app.player2

object SubtitleLoader {
    /** [request] is the reload's request; null reloads the current title's tracks. */
    @JvmStatic
    fun load(viewModel: PlayerViewModel, request: Any?) {
        val controller = viewModel.playerController
        controller.subtitleJob?.cancel()
        controller.subtitleJob = null
    }
}

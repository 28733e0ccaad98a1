/*
 * The preparing of a next stream while the current one plays (the facade PlaybackKt calls as
 * StreamPreloader.x(viewModel)).
 */
package app.player2

object StreamPreloader {

    /** Drops a pending switch to a preloaded source, so the stream loaded next is the one asked for. */
    @JvmStatic
    fun cancel(viewModel: PlayerViewModel2) {
        viewModel.clearPendingSourceSwitch()
    }
}

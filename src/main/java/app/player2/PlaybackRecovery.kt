/*
 * The recovery bookkeeping of PlayerViewModel2's stream (the facade PlaybackKt calls as
 * PlaybackRecovery.x(viewModel)).
 */
package app.player2

object PlaybackRecovery {

    /**
     * Forgets every retry, reconnect and recovery made for the stream and stops the pending ones,
     * so a stream loaded afresh starts with its full recovery budget.
     */
    @JvmStatic
    fun reset(viewModel: PlayerViewModel2) {
        viewModel.retryJob?.cancel()
        viewModel.retryJob = null
        viewModel.reconnectJob?.cancel()
        viewModel.reconnectJob = null
        viewModel.retryCount = 0
        viewModel.errorCount = 0
        viewModel.reconnectCount = 0
        viewModel.startupRecoveryCount = 0
        viewModel.seekRecoveryUsed = false
        viewModel.liveRecoveryUsed = false
        viewModel.liveRecoveryPending = false
        viewModel.reloadedAfter416 = false
        viewModel.hasRetryHint = false
        viewModel.streamEnded = false
        viewModel.streamRestartTimes.clear()
    }
}

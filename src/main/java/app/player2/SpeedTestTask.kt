/*
 * Runs one of two steps, chosen by kind. Kind 0 restarts playback of the view model's current
 * stream (the listener's live recovery), to resume at the given position at the next STATE_READY.
 * Any other kind downloads from a URL until a wall-clock deadline and returns the number of bytes
 * read (a speed test).
 */
package app.player2

import app.player2.PlayerErrors.showBufferingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation

class SpeedTestTask(
    private val kind: Int,
    private val deadlineMillis: Long,
    private val input: Any?
) : suspend (CoroutineScope) -> Unit {
    /** The launched form: [input] and [value] as the kind reads them (kind 0: the view model and a resume position). */
    constructor(input: Any?, value: Long, completion: Continuation<*>?, kind: Int) : this(kind, value, input)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    fun run(): Any? =
        when (kind) {
    0 -> {
        val viewModel = input as PlayerViewModel2
        showBufferingState(viewModel)
        PlayerUtils.haltPlayback(viewModel)
        if (deadlineMillis > 0) {
            viewModel.mutableUiState.update { it.copy(pendingSeek = deadlineMillis) }
        }
        viewModel.loadStream(viewModel.playbackUrl, viewModel.requestHeaders, null, syncHeaders = true)
        Unit
    }
    else -> {
        val buffer = ByteArray(65536)
        var total = 0L
        var connection: HttpURLConnection? = null
        try {
            connection = URL(input as String).openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 15000
            connection.connect()
            connection.inputStream.use { stream ->
                while (System.currentTimeMillis() < deadlineMillis) {
                    val read = stream.read(buffer)
                    if (read == -1) break
                    total += read
                }
            }
        } catch (e: Exception) { } finally { connection?.disconnect() }
        total
    }
    }
}

/*
 * Runs one of two speed-test steps, chosen by kind. Kind 0 restarts playback of the view model's
 * current stream in speed-test mode. Any other kind downloads from a URL until a wall-clock
 * deadline and returns the number of bytes read.
 */
package app.player2

import kotlinx.coroutines.flow.update
import java.net.HttpURLConnection
import java.net.URL

class SpeedTestTask(
    private val kind: Int,
    private val deadlineMillis: Long,
    private val input: Any?
) {
    fun run(): Any? =
        when (kind) {
    0 -> {
        val viewModel = input as PlayerViewModel2
        markBuffering(viewModel)
        PlayerUtils.resetSession(viewModel, retryLoad = false)
        if (deadlineMillis > 0) {
            viewModel._playerState.update { it.copy(speedTestEndTimeMillis = deadlineMillis) }
        }
        viewModel.loadStream(viewModel.decodedUrl, viewModel.requestHeaders, null, isSpeedTest = true)
        Unit
    }
    else -> {
        val buffer = ByteArray(65536)
        var total = 0L
        try {
            val connection = URL(input as String).openConnection() as HttpURLConnection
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
            connection.disconnect()
        } catch (e: Exception) { }
        total
    }
    }
}

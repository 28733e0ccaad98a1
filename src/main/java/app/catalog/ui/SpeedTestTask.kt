/*
 * Runs a two-phase network speed test and reports it through Compose state holders: it resets the
 * results, measures latency, then times a download and converts it to megabits per second. If
 * PlayerSupport gives no download URL, fallback helpers take over. Otherwise requests use
 * openAuthorizedConnection with an optional bearer header. Any exception in either path ends in
 * the Error phase with a readable message.
 */
package app.catalog.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.error.ErrorMessages
import app.player.PlayerSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

suspend fun runSpeedTest(
    context: Context,
    networkInfo: MutableState<String?>,
    phase: MutableState<SpeedTestPhase?>,
    latencyMs: MutableState<Long?>,
    downloadMbps: MutableState<Double?>,
    errorText: MutableState<String?>
) {
    networkInfo.value = describeNetwork(context)
    phase.value = SpeedTestPhase.TestingLatency
    // Clearing the old results first means a previous run's numbers never show next to the new
    // phase.
    latencyMs.value = null
    downloadMbps.value = null
    errorText.value = null
    val url = PlayerSupport.downloadUrl(25000000L)
    if (url == null) {
        try {
            var totalLatency = 0L
            withContext(Dispatchers.IO) {
                totalLatency = measureFallbackLatencyTotal()
            }
            // The total is divided by three with integer division, so 451 ms gives 150 ms.
            latencyMs.value = totalLatency / 3
            phase.value = SpeedTestPhase.TestingDownload
            val (bytes, ms) = withContext(Dispatchers.IO) { measureFallbackDownload() }
            // bytes per millisecond converted to megabits per second
            downloadMbps.value = if (ms > 0L) (bytes * 8.0) / (ms * 1000.0) else 0.0
            phase.value = SpeedTestPhase.Done
        } catch (e: Exception) {
            errorText.value = ErrorMessages.messageForThrowable(e, context)
            phase.value = SpeedTestPhase.Error
        }
        return
    }
    try {
        // A null or blank token sends no Authorization header rather than an empty bearer value.
        val authHeader = PlayerSupport.tokenProvider()?.takeIf { it.isNotBlank() }?.let { "Bearer $it" }
        latencyMs.value = withContext(Dispatchers.IO) { measureLatency(url, authHeader) }
        phase.value = SpeedTestPhase.TestingDownload
        // For example, 25,000,000 bytes in 4,000 ms gives 200,000,000 / 4,000,000 = 50 Mbps, and 0
        // ms reports 0.0 instead of dividing by zero.
        val (bytes, ms) = withContext(Dispatchers.IO) { measureDownload(url, authHeader) }
        // bytes per millisecond converted to megabits per second
        downloadMbps.value = if (ms > 0L) (bytes * 8.0) / (ms * 1000.0) else 0.0
        phase.value = SpeedTestPhase.Done
    } catch (e: Exception) {
        errorText.value = ErrorMessages.messageForThrowable(e, context)
        phase.value = SpeedTestPhase.Error
    }
}

@Throws(IOException::class)
fun openAuthorizedConnection(authHeader: String?, url: String): HttpURLConnection {
    val conn = URL(url).openConnection() as HttpURLConnection
    // Timeouts are in milliseconds: 5 s to connect and 15 s per read. The caller still has to
    // connect and read.
    conn.connectTimeout = 5000
    conn.readTimeout = 15000
    if (authHeader != null) conn.setRequestProperty("Authorization", authHeader)
    return conn
}

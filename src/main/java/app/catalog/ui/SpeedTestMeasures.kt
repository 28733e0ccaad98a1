/*
 * The pieces runSpeedTest (SpeedTestTask.kt) works with: its phases, the network's description, the
 * latency and download measurements over openAuthorizedConnection (time to the first byte, averaged
 * over three requests; bytes read in at most ten seconds) and their fallbacks against the program's own
 * backend (its public UI config, which needs no session), used when the player support has no download URL. SpeedTestTask is the launched form (StartBackgroundSync), with
 * the result states in runSpeedTest's order; its companion hands on openAuthorizedConnection.
 */
package app.catalog.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection

enum class SpeedTestPhase { TestingLatency, TestingDownload, Done, Error }

/** Where the speed test measures when the player support gives no download URL: the backend the program streams from. */
private val FALLBACK_URL get() = com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL + "public/config/ui"

/** The active network's transport: Ethernet, Wi-Fi, mobile, another one, or none. */
fun describeNetwork(context: Context): String {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return "Unknown"
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "Offline"
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
        else -> "Other"
    }
}

/** The milliseconds to the first byte of [url]. */
private fun firstByteMillis(url: String, authHeader: String?): Long {
    val connection = openAuthorizedConnection(authHeader, url)
    val start = System.currentTimeMillis()
    try {
        connection.connect()
        connection.inputStream.use { it.read() }
    } finally {
        connection.disconnect()
    }
    return System.currentTimeMillis() - start
}

/** The average of three first-byte times of [url], in ms (integer division). */
fun measureLatency(url: String, authHeader: String?): Long = (0 until 3).sumOf { firstByteMillis(url, authHeader) } / 3

/** The bytes of [url] read in at most ten seconds, with the milliseconds it took. */
fun measureDownload(url: String, authHeader: String?): Pair<Long, Long> {
    val start = System.currentTimeMillis()
    val deadline = start + 10_000
    var total = 0L
    val connection: HttpURLConnection = openAuthorizedConnection(authHeader, url)
    try {
        connection.inputStream.use { stream ->
            val buffer = ByteArray(65536)
            while (System.currentTimeMillis() < deadline) {
                val read = stream.read(buffer)
                if (read == -1) break
                total += read
            }
        }
    } finally {
        connection.disconnect()
    }
    return total to System.currentTimeMillis() - start
}

/** The sum of three first-byte times of the fallback server (runSpeedTest averages it). */
fun measureFallbackLatencyTotal(): Long = (0 until 3).sumOf { firstByteMillis(FALLBACK_URL, null) }

/** The fallback server's download, as measureDownload. */
fun measureFallbackDownload(): Pair<Long, Long> = measureDownload(FALLBACK_URL, null)

/** runSpeedTest launched with its result states (network, phase, latency, download, error). */
class SpeedTestTask(
    private val context: Context,
    private val networkInfo: MutableState<String?>,
    private val phase: MutableState<SpeedTestPhase?>,
    private val latencyMs: MutableState<Long?>,
    private val downloadMbps: MutableState<Double?>,
    private val errorText: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        runSpeedTest(context, networkInfo, phase, latencyMs, downloadMbps, errorText)

    companion object {
        @JvmStatic fun openAuthorizedConnection(authHeader: String?, url: String): HttpURLConnection =
            app.catalog.ui.openAuthorizedConnection(authHeader, url)
    }
}

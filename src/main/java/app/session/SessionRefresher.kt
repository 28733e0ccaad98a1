/*
 * Keeps the tunnel manager's server session alive by reading and writing its shared sessionToken
 * and state from a coroutine. Any component that nulls the token ends the loop at its next cycle.
 */
package app.session

import com.alsario.tvv3.alsario.SecureSessionTokenDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The session heartbeat loop. Registers the session, then heartbeats at the server's suggested
 * interval. When a heartbeat fails it tries to register a fresh session with a short backoff; a
 * 401/403 on that registration clears [VpnTunnelManager.sessionToken] and marks the tunnel as failed.
 */
internal class SessionRefresher(private val client: VpnTunnelManager) {
    /**
     * Runs until [sessionScope] is no longer active, the token is gone or the session is rejected.
     */
    suspend fun run(sessionScope: CoroutineScope) {
        val started = client.requestSessionWithRetry() ?: return
        client.sessionToken = started.sessionToken
        // Clamped to 15–1800 seconds, then converted to milliseconds, so a suggested 5 becomes 15
        // 000 ms and 3600 becomes 1 800 000 ms.
        val interval = started.heartbeatIntervalSeconds.coerceIn(15L, 1800L) * 1000L
        while (sessionScope.isActive) {
            delay(interval)
            val token = client.sessionToken ?: return
            // Cancellation is rethrown so the coroutine still stops; any other exception becomes
            // null and counts as a failed heartbeat.
            val beat = runCatching { client.api.sendSecureSessionHeartbeat(SecureSessionTokenDto(token)) }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()
            if (beat != null && beat.isSuccessful) continue
            SessionLog.warn(beat?.code())
            // The heartbeat failed: register a fresh session, up to three attempts with a growing delay.
            var renewedToken: String? = null
            var expired = false
            var attempt = 1
            while (attempt < 4) {
                val renewed = runCatching { client.api.startSecureSession() }
                    .onFailure { if (it is CancellationException) throw it }
                    .getOrNull()
                if (renewed != null && renewed.isSuccessful) {
                    // A successful response with no body leaves renewedToken null, so this cycle
                    // ends like a failed renewal.
                    renewedToken = renewed.body()?.sessionToken
                    break
                }
                val code = renewed?.code()
                // A thrown exception yields a null code, so it is retried rather than treated as a
                // rejection.
                if (code == 401 || code == 403) {
                    expired = true
                    break
                }
                // Waits 2 s after attempt 1 and 4 s after attempt 2; the third failure does not
                // wait.
                if (attempt < 3) {
                    delay(attempt * 2000L)
                }
                attempt++
            }
            if (renewedToken != null) {
                client.sessionToken = renewedToken
                continue
            }
            if (expired) {
                SessionLog.warn()
                client.sessionToken = null
                client.state.value = Disconnected(DisconnectReason.TunnelFailed)
                return
            }
            // Renewal ran out without a rejection, so the old token is kept and the next cycle
            // heartbeats again.
            SessionLog.warn()
        }
    }
}

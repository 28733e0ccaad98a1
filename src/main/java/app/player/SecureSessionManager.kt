/*
 * Runs a secure session behind a UI state flow. applyPolicy fetches the policy. When the policy
 * requires a session over WireGuard, it pauses the tunnel manager, gets a session token with
 * retries and launches a job timed by the heartbeat interval. It then optionally provisions a
 * tunnel and an inactivity-timed job before publishing Ready. clearSession cancels those jobs and
 * ends the server session. connect and disconnect share one mutex so that a restart and a teardown
 * never interleave. Jobs run in a SupervisorJob IO scope, so one failing job does not cancel its
 * siblings.
 */
package app.player

import android.os.SystemClock
import app.account.AlsaRioApiService
import app.home.CatalogLoadCoroutine
import logging.AppLog
import app.session.VpnErrorReason
import app.session.VpnState
import app.session.VpnTunnelManager
import com.alsario.tvv3.alsario.SecureSessionDto
import com.alsario.tvv3.alsario.SecureSessionPolicyDto
import com.alsario.tvv3.alsario.SecureSessionTokenDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SecureSessionManager(
    internal val api: AlsaRioApiService,
    private val wireguard: VpnTunnelManager,
) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val mutex = Mutex()

    internal val stateFlow = MutableStateFlow(SecureSessionUiState())

    val state = stateFlow.asStateFlow()

    /**
     * Set at construction and after each successful applyPolicy; elapsedRealtime is unaffected by
     * wall-clock changes.
     */
    @Volatile
    var lastSyncRealtime: Long = SystemClock.elapsedRealtime()
        private set

    /** When the user last interacted with the app; the inactivity job measures idle time from it. */
    @Volatile
    var lastInteractionAt: Long = SystemClock.elapsedRealtime()

    @Volatile
    var policy: SecureSessionPolicyDto? = null

    @Volatile
    var sessionToken: String? = null

    /**
     * Cancelled before being replaced in applyPolicy, so a new policy run does not leave the
     * previous heartbeat job running.
     */
    private var tokenRefreshJob: Job? = null

    private var policyRefreshJob: Job? = null

    suspend fun applyPolicy() {
        // The cache is written even when the fetch fails, in which case it stores null.
        val p = fetchPolicy().also {
            policy = it
            PackageSignature.policyCache.put(it)
        }
        // A failed policy fetch or an unenforced policy still counts as Ready, just without a
        // session token.
        if (p == null || !p.secureSessionRequired || !p.wireguardEnabled) {
            wireguard.paused = false
            stateFlow.update { it.copy(phase = SessionPhase.Ready, enforced = false, everReady = true) }
            return
        }
        stateFlow.update { it.copy(enforced = true) }
        wireguard.paused = true
        val dto = fetchSessionWithRetry() ?: run {
            stateFlow.update { it.copy(phase = SessionPhase.Failed) }
            return
        }
        sessionToken = dto.sessionToken
        // A non-positive policy interval falls back to the session's; e.g. policy 0 and session 10
        // gives 10, clamped up to 15, so 15000 ms.
        val intervalSeconds = p.heartbeatIntervalSeconds.takeIf { it > 0 } ?: dto.heartbeatIntervalSeconds
        val msPerSecond = 1_000L
        val millis = (intervalSeconds.coerceIn(15L, 1800L) * msPerSecond)
        tokenRefreshJob?.cancel()
        tokenRefreshJob = scope.launch {
            PlayerContinuation(millis, this@SecureSessionManager).invoke(this)
        }
        if (p.autoConnect) {
            // Waits up to 180000 ms using the session token; any result other than Connected
            // tears the session down and marks it Failed.
            val provisioned = wireguard.connect(dto.sessionToken, 180_000L)
            if (provisioned !is VpnState.Connected) {
                val consent = (provisioned is VpnState.Error && provisioned.reason == VpnErrorReason.ConsentDenied)
                clearSession(keepPolicyRefresh = false)
                stateFlow.update { it.copy(phase = SessionPhase.Failed, consentDenied = consent) }
                return
            }
        }
        lastSyncRealtime = SystemClock.elapsedRealtime()
        val inactivityMinutes = p.inactivityMinutes
        policyRefreshJob?.cancel()
        // E.g. 30 minutes gives an interval of 1800000 ms; zero or negative launches no job and
        // leaves the old one cancelled.
        if (inactivityMinutes > 0) {
            policyRefreshJob = scope.launch(block = CatalogLoadCoroutine(
                intervalMs = inactivityMinutes * 60_000L,
                manager = this,
            ))
        }
        stateFlow.update { it.copy(phase = SessionPhase.Ready, everReady = true) }
    }

    suspend fun fetchPolicy(): SecureSessionPolicyDto? {
        val response = runCatching { api.getSecureSessionPolicy() }
            .onFailure {
                // Cancellation is rethrown so coroutine cancellation still propagates; any other
                // error yields null.
                if (it is CancellationException) throw it
                AppLog.warn()
            }
            .getOrNull()
        return response?.takeIf { it.isSuccessful }?.body()
    }

    fun startConnecting() {
        stateFlow.update { it.copy(phase = SessionPhase.Connecting, consentDenied = false) }
        // This job is not stored, so clearSession does not cancel it.
        scope.launch(block = DroppedBackgroundJob(
            manager = this,
        ))
    }

    suspend fun fetchSessionWithRetry(): SecureSessionDto? {
        // Waits 2 s after the first failure and 4 s after the second; a third failure still waits
        // 6 s before returning null.
        repeat(3) { attempt ->
            val response = runCatching { api.startSecureSession() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()
            response?.takeIf { it.isSuccessful }?.body()?.let { return it }
            // Auth rejections are not retried.
            if (response?.code() == 401 || response?.code() == 403) return null
            delay((attempt + 1) * 2000L)
        }
        return null
    }

    suspend fun clearSession(keepPolicyRefresh: Boolean) {
        tokenRefreshJob?.cancel()
        tokenRefreshJob = null
        if (!keepPolicyRefresh) {
            policyRefreshJob?.cancel()
            policyRefreshJob = null
        }
        val token = sessionToken
        if (token != null) {
            runCatching {
                api.endSecureSession(SecureSessionTokenDto(token))
            }.onFailure { if (it is CancellationException) throw it }
        }
        sessionToken = null
        // The tunnel is disconnected whenever it is not Idle.
        if (wireguard.state.value !is VpnState.Idle) wireguard.disconnect()
    }

    suspend fun connect() {
        mutex.withLock {
            // Only a Ready session is restarted; calls in any other phase do nothing.
            if (stateFlow.value.phase == SessionPhase.Ready) {
                stateFlow.update { it.copy(phase = SessionPhase.Connecting) }
                // clearSession sends the end-session request for the token before it is
                // cleared.
                clearSession(keepPolicyRefresh = false)
                sessionToken = null
                applyPolicy()
            }
        }
    }

    suspend fun disconnect() = mutex.withLock {
        clearSession(keepPolicyRefresh = false)
        policy = null
        wireguard.paused = false
        PackageSignature.policyCache.put(null)
        // Resets phase to Idle and clears the enforced, everReady and consentDenied flags.
        stateFlow.value = SecureSessionUiState()
    }

}

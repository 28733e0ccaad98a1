/*
 * Drives a WireGuard VPN session. connect creates a key pair, sends the public key to the API,
 * puts the private key into the returned client config, parses it, and then either starts the
 * tunnel or emits on consentRequests and keeps the config in tunnelConfig for a later startTunnel
 * call. connect and disconnect serialize provision and teardown through one Mutex, and state is
 * the single progress signal that connect waits on. After a start without a device id, a
 * background job obtains a secure session token. teardown closes that token, asks the API to
 * disconnect and brings the tunnel down.
 */
package app.session

import android.content.Context
import android.net.VpnService
import app.account.ApiService
import app.vpn.WireGuardTunnel
import com.alsario.tvv3.alsario.SecureSessionDto
import com.alsario.tvv3.alsario.SecureSessionTokenDto
import com.alsario.tvv3.alsario.WireGuardProvisionRequestDto
import com.alsario.tvv3.alsario.WireGuardProvisionResponseDto
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.crypto.Key
import com.wireguard.crypto.KeyPair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.security.SecureRandom
import java.util.concurrent.CancellationException

/**
 * Provisions a WireGuard configuration from the API, brings the tunnel up
 * through [GoBackend] and publishes the lifecycle through [state].
 * When the system VPN consent is still missing, a request is emitted on
 * [consentRequests] and the parsed configuration is kept in [tunnelConfig].
 */
class VpnTunnelManager(
    private val context: Context,
    private val api: ApiService,
) {
    /**
     * Set only by the job launched in startTunnel; teardown sends it to closeSecureSession and
     * then clears it.
     */
    @Volatile private var sessionToken: String? = null

    /**
     * SupervisorJob keeps a failing session job from cancelling the whole scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()

    private val _state = MutableStateFlow<VpnState>(VpnState.Idle)
    val state: StateFlow<VpnState> = _state.asStateFlow()

    /**
     * Buffered so provision can trySend with no collector present; through receiveAsFlow each
     * request reaches only one collector.
     */
    private val consentChannel = Channel<Unit>(Channel.BUFFERED)
    val consentRequests: Flow<Unit> = consentChannel.receiveAsFlow()

    /**
     * Lazy, so the backend is built on the first setState call.
     */
    private val backend by lazy { GoBackend(context) }
    private val tunnel = WireGuardTunnel()
    /**
     * Kept so startTunnel can replace the job and teardown can cancel it and wait for it.
     */
    private var refreshJob: Job? = null
    /**
     * Readable from outside so it can later be passed to startTunnel; cleared once the tunnel is
     * up or torn down.
     */
    @Volatile var tunnelConfig: Config? = null
        private set
    /**
     * When true, startTunnel skips fetching a secure session.
     */
    @Volatile private var hasDeviceId = false
    @Volatile var paused = false

    /**
     * Requests a secure session, retrying with a growing delay (capped at
     * 30 s) until it succeeds. Returns null when the API rejects the request
     * with 401 or 403.
     */
    private suspend fun fetchSecureSession(): SecureSessionDto? {
        var attempt = 0
        while (true) {
            // Cancellation is rethrown so the loop ends with its job; any other exception counts
            // as a null response and is retried.
            val response = runCatching { api.startSecureSession() }.getOrElse {
                if (it is CancellationException) throw it
                null
            }
            val session = response?.takeIf { it.isSuccessful }?.body()
            if (session != null) return session

            val code = response?.code()
            // Only these codes stop the loop; network errors, other HTTP codes and successful
            // responses with an empty body all retry.
            if (code == 401 || code == 403) {
                Timber.i("Secure session rejected (%s)", response?.code())
                _state.value = VpnState.Error(VpnErrorReason.TunnelFailed)
                return null
            }
            attempt++
            Timber.i("Secure session request failed (%s), retrying", response?.code())
            // The delay grows linearly: attempt 1 waits 2000 ms, attempt 5 waits 10000 ms, and
            // from attempt 15 on the 30000 ms cap applies.
            var delayMs = attempt * 2000L
            if (delayMs > 30000L) {
                delayMs = 30000L
            }
            delay(delayMs)
        }
    }

    /** Replaces any PrivateKey line of [config] with [privateKey] in its [Interface] section. */
    private fun patchClientConfig(config: String, privateKey: String): String {
        // A line counts as a key line when its text before any # starts with PrivateKey, ignoring
        // case; lines that begin with # are kept.
        val lines = config.lines().filter {
            !it.trim().substringBefore("#").trimEnd().startsWith("PrivateKey", ignoreCase = true)
        }
        // The first header that matches, ignoring case and surrounding spaces, gets the new key
        // directly below it.
        val interfaceIndex = lines.indexOfFirst { it.trim().equals("[Interface]", ignoreCase = true) }
        if (interfaceIndex < 0) {
            throw IllegalArgumentException("Client config has no [Interface] section")
        }
        val patched = lines.toMutableList()
        patched.add(interfaceIndex + 1, "PrivateKey = $privateKey")
        // Lines are rejoined with \n whatever line endings the input used.
        return patched.joinToString("\n")
    }

    /**
     * Runs on the caller's thread and is not guarded by the mutex.
     */
    fun startTunnel(config: Config) {
        _state.value = VpnState.Connecting
        val result = runCatching { backend.setState(tunnel, Tunnel.State.UP, config) }
        if (result.exceptionOrNull() != null) {
            Timber.e("Tunnel start failed")
        }
        if (result.isFailure) {
            _state.value = VpnState.Error(VpnErrorReason.TunnelFailed)
            return
        }
        tunnelConfig = null
        _state.value = VpnState.Connected
        if (!hasDeviceId) {
            refreshJob?.cancel()
            refreshJob = scope.launch {
                // A null result means a 401 or 403, which has already set an Error state, so the
                // token stays null.
                val session = fetchSecureSession() ?: return@launch
                sessionToken = session.sessionToken
            }
        }
    }

    /**
     * The mutex covers only provisioning, so disconnect is not blocked while this call waits for
     * the outcome.
     */
    suspend fun connect(deviceId: String?, timeoutMs: Long): VpnState {
        mutex.withLock {
            provision(deviceId)
        }
        // Returns the first state that is not Connecting, or the current state on timeout; when
        // provision stopped for consent, the state stays Connecting and the full timeout elapses.
        return withTimeoutOrNull(timeoutMs) {
            state.first { it !is VpnState.Connecting }
        } ?: _state.value
    }

    private suspend fun provision(deviceId: String?) {
        _state.value = VpnState.Connecting
        hasDeviceId = deviceId != null

        // The private key is made locally, and only its public half is sent to the API.
        val random = SecureRandom()
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        // Curve25519 private key clamping
        bytes[0] = (bytes[0].toInt() and 0xf8).toByte()
        bytes[31] = ((bytes[31].toInt() and 0x7f) or 0x40).toByte()
        val keyPair = KeyPair(Key.fromBytes(bytes))

        val provisioned: WireGuardProvisionResponseDto = runCatching {
            val result = api.provisionWireGuard(
                WireGuardProvisionRequestDto(keyPair.publicKey.toBase64(), deviceId)
            )
            // A null body throws here and is handled the same way as a network failure.
            requireNotNull(result.body()) { "Empty provisioning response" }
        }.getOrElse {
            Timber.w("WireGuard provisioning failed")
            _state.value = VpnState.Error(VpnErrorReason.ProvisionFailed)
            return
        }

        // A config with no [Interface] section, or one that fails to parse, ends as
        // ConfigRejected.
        val config = runCatching {
            val configBytes = patchClientConfig(provisioned.clientConfig, keyPair.privateKey.toBase64())
                .toByteArray(Charsets.UTF_8)
            ByteArrayInputStream(configBytes).use { Config.parse(it) }
        }.getOrElse {
            Timber.w("WireGuard config rejected")
            _state.value = VpnState.Error(VpnErrorReason.ConfigRejected)
            return
        }
        // Stored before the consent check so it is still available when consent is missing.
        tunnelConfig = config

        // prepare returns an Intent when consent is still needed; a thrown exception is treated
        // like consent already granted.
        val consentIntent = runCatching { VpnService.prepare(context) }.getOrNull()
        if (consentIntent != null) {
            consentChannel.trySend(Unit)
            return
        }
        startTunnel(config)
    }

    suspend fun disconnect() {
        mutex.withLock {
            teardown()
        }
    }

    /**
     * Only sets the state; tunnelConfig stays set until teardown.
     */
    fun onConsentDenied() {
        Timber.i("VPN consent denied")
        _state.value = VpnState.Error(VpnErrorReason.ConsentDenied)
    }

    /**
     * The system VPN consent was granted: starts the tunnel with the config kept in tunnelConfig;
     * with none kept there is nothing to start.
     */
    fun onPermissionGranted() {
        val config = tunnelConfig ?: return
        startTunnel(config)
    }

    /**
     * The system VPN consent screen could not be shown, so consent counts as not given.
     */
    fun onPermissionLaunchFailed() {
        Timber.w("VPN consent screen could not be launched")
        _state.value = VpnState.Error(VpnErrorReason.ConsentDenied)
    }

    private suspend fun teardown() {
        // Waiting here means the job cannot store a token after it is cleared below.
        refreshJob?.cancelAndJoin()
        refreshJob = null

        // Release the secure session token first
        val token = sessionToken
        if (token != null) {
            runCatching { api.endSecureSession(SecureSessionTokenDto(token)) }
                .onFailure { Timber.w("Closing secure session failed") }
        }
        sessionToken = null

        // The API disconnect runs for every non-Idle state, including errors and a pending
        // consent.
        if (_state.value !is VpnState.Idle) {
            runCatching { api.revokeWireGuard() }
                .onFailure { Timber.w("WireGuard disconnect failed") }
        }

        // Each step logs its failure and continues, so the state always ends as Idle.
        runCatching { backend.setState(tunnel, Tunnel.State.DOWN, null) }
            .onFailure { Timber.w("Tunnel stop failed") }

        hasDeviceId = false
        tunnelConfig = null
        _state.value = VpnState.Idle
    }
}

/*
 * Binds to the OpenVPN app's API service and drives one connection attempt at a time. Binding
 * publishes the service into connectionFlow, which connect waits on before running prepare,
 * prepareVPNService, callback registration and startVPN in order. Progress and failures go to
 * stateFlow. Permission intents go out through intentFlow while connect suspends on a deferred in
 * pendingResult. stopRequested is checked between steps so a stop can cut an attempt short.
 */
package app.vpn

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import app.logging.Logger
import com.selvemex.tv.R
import de.blinkt.openvpn.api.IOpenVPNAPIService
import de.blinkt.openvpn.api.IOpenVPNStatusCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicReference

/**
 * This package name is used both for the install check and as the target of the bind intent.
 */
private const val VPN_PACKAGE = "de.blinkt.openvpn"

/**
 * Manager for VPN service operations and state tracking.
 *
 * Handles binding to OpenVPN service, VPN connection lifecycle,
 * and permission entrance for VPN operations.
 */
class VpnServiceManager(

val context: Context

) {

/* Lifecycle =========================================================== */

val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/* State =============================================================== */

val stateFlow = MutableStateFlow<UpdatePreferences>(Disconnected)

val stateFlowReadOnly: StateFlow<UpdatePreferences> = stateFlow.asStateFlow()

/**
 * Holds the latest permission intent for a listener to launch; it is set but never cleared here.
 */
val intentFlow = MutableStateFlow<Intent?>(null)

val intentFlowReadOnly: StateFlow<Intent?> = intentFlow.asStateFlow()


val connectionFlow = MutableStateFlow<IOpenVPNAPIService?>(null)
/**
 * At most one permission request is pending; a new request takes its place.
 */
val pendingResult = AtomicReference<CompletableDeferred<Boolean>?>(null)

@Volatile
var bound = false

@Volatile
var callbackRegistered = false

/**
 * Set elsewhere to cancel a connect in progress; connect clears it on entry and checks it between
 * steps through handleStopRequest.
 */
@Volatile
var stopRequested = false

/* Permission Handling ================================================= */

suspend fun requestPermission(intent: Intent): Boolean {
val deferred = CompletableDeferred<Boolean>()
// A request still pending is completed with false, so its waiting connect reports permission
// denied instead of hanging.
pendingResult.getAndSet(deferred)?.complete(false)
intentFlow.value = intent
return deferred.await()
}

/* Service ============================================================ */

fun bindVpnService() {
if (!isVpnAppInstalled()) {
stateFlow.value = NotInstalled
return
}
// Calling again while bound would create a second binding for the same connection object.
if (bound) return
val intent =
    Intent(IOpenVPNAPIService::class.java.name).apply { `package` = VPN_PACKAGE }
// bindService returns false when the service can't be found or bound, and that case is reported as
// NotInstalled.
bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
if (!bound) {
stateFlow.value = NotInstalled
}
}

/* Connection ========================================================== */

suspend fun connect(
config: String,
username: String?,
password: String?
) {

        // Checked on every call because the app may be removed after this manager was created.
        if (!isVpnAppInstalled()) {
            stateFlow.value = NotInstalled
            return
        }
        stopRequested = false
        stateFlow.value = Connecting
        if (connectionFlow.value == null) {
            bindVpnService()
        }

        // Waits up to 10 seconds for the service connection to publish the service; a timeout
        // yields null and an error state.
        val service = withTimeoutOrNull(10_000L) { connectionFlow.filterNotNull().first() }
        if (service == null) {
            stateFlow.value =
                Error(context.getString(R.string.vpn_error_service_unavailable))
            return
        }
        if (handleStopRequest()) return
        // prepare returns an intent when the user must grant permission; null means no prompt is
        // needed and the flow goes on.
        service
            .runCatching { prepare(context.packageName) }
            .onFailure {
                Logger.log()
                stateFlow.value =
                    Error(context.getString(R.string.vpn_error_service_unavailable))
                return
            }
            .getOrNull()
            ?.let { intent ->
                if (!requestPermission(intent)) {
                    stateFlow.value =
                        Error(context.getString(R.string.vpn_error_permission_denied))
                    return
                }
            }
        // A stop can arrive while the permission prompt is shown, so it is checked again before
        // the next step.
        if (handleStopRequest()) return
        service
            .runCatching { prepareVPNService() }
            .onFailure {
                Logger.log()
                stateFlow.value =
                    Error(context.getString(R.string.vpn_error_service_unavailable))
                return
            }
            .getOrNull()
            ?.let { intent ->
                if (!requestPermission(intent)) {
                    stateFlow.value =
                        Error(context.getString(R.string.vpn_error_permission_denied))
                    return
                }
            }
        if (handleStopRequest()) return
        // The callback is registered once per binding; unbindVpnService resets the flag so a new
        // binding registers again. A failed registration is only logged and the start goes ahead.
        if (!callbackRegistered) {
            service
                .runCatching { registerStatusCallback(statusCallback) }
                .onSuccess { callbackRegistered = true }
                .onFailure {
                    Logger.log()
                }
        }

        // Credentials are inlined into the config as an <auth-user-pass> block
        val finalConfig =
            if (username != null) {
                // Every existing auth-user-pass line is dropped before the inline block is added.
                // For "remote x\nauth-user-pass" with user a and pass b the result is "remote
                // x\n<auth-user-pass>\na\nb\n</auth-user-pass>\n".
                config.lineSequence()
                    .filterNot { it.trim().startsWith("auth-user-pass") }
                    .joinToString(separator = "\n").let { base ->
                    buildString {
                        append(base)
                        append("\n<auth-user-pass>\n")
                        append(username.orEmpty())
                        append("\n")
                        append(password.orEmpty())
                        append("\n</auth-user-pass>\n")
                    }
                }
            } else {
                config
            }
        // On success the state stays Connecting; later states come through statusCallback.
        service.runCatching { startVPN(finalConfig) }
            .onFailure {
                Logger.log()
                stateFlow.value =
                    Error(it.message ?: context.getString(R.string.vpn_error_start_failed))
            }
}

/**
 * Consumes the stop flag: returns true and sets Disconnected once, then clears the flag so the
 * next connect starts fresh.
 */
fun handleStopRequest(): Boolean {
if (!stopRequested) return false
stopRequested = false
stateFlow.value = Disconnected
return true
}

/* Installation Check ================================================ */

fun isVpnAppInstalled(): Boolean = try {
context.packageManager.getPackageInfo(VPN_PACKAGE, 0)
true
} catch (e: Throwable) {
false
}

/* Status Callback ==================================================== */

val statusCallback: IOpenVPNStatusCallback = SettingsItems(this)

/* Service Connection ================================================= */

val serviceConnection: ServiceConnection = PackageSignature(this)

/**
 * Runs after the statusCallback and serviceConnection initializers above, so binding never sees
 * them null.
 */
init {
bindVpnService()
}

/* Cleanup ============================================================ */

fun unbindVpnService() {
// bound guards against unbinding twice; it is cleared before the call, so a failed unbind still
// counts as unbound.
if (!bound) return
bound = false
context.runCatching { unbindService(serviceConnection) }
        .onFailure {
            Logger.log()
        }
// Clearing the service makes the next connect bind again and wait for a fresh service.
connectionFlow.value = null
callbackRegistered = false
}
}

/*
 * Runs the launch security gate and the auth QR onboarding flag for MainActivity. runSecurityCheck
 * gets a policy from the remote config or a strict default, checks the device on the IO
 * dispatcher, and publishes any threat into Compose state. When the threat is known and an auth
 * key exists, it also fires a report, then sets securityCheckReady. markOnboardingIfReady stores
 * the onboarding flag only after that check.
 */
package app.di2

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.security.AppSecurityGuard
import app.security.AppSecurityPolicy
import app.security.AppSecurityThreat
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.domain.model.AuthState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class AuthStateMonitor(private val activity: MainActivity) {

    suspend fun runSecurityCheck(
        securityThreat: MutableState<AppSecurityThreat?>,
        securityCheckReady: MutableState<Boolean>
    ) {
        val launchCoroutine = LaunchStateCoroutine(activity)
        // If loading takes longer than 2500 ms or yields null, the default policy blocks root,
        // hooking, tamper and debugger but allows unofficial installs.
        val policy = withTimeoutOrNull(2500) {
            launchCoroutine.loadUiConfig()
        } ?: AppSecurityPolicy(
            /* blockRoot = */ true,
            /* blockHooking = */ true,
            /* blockTamper = */ true,
            /* blockDebugger = */ true,
            /* blockUnofficialInstallation = */ false
        )

        // Detection runs off the main thread, and the caller resumes with its result.
        val threat = withContext(Dispatchers.IO) {
            AppSecurityGuard.detectThreat(activity, policy)
        }
        
        securityThreat.value = threat
        securityThreat.value?.let { securityInfo ->
            val reporter = activity.alsaRioSecurityReporter
            val sdk = Build.VERSION.SDK_INT
            val device = mapOf(
                "model" to Build.MODEL,
                "manufacturer" to Build.MANUFACTURER,
                "sdk" to sdk,
                "fingerprint" to Build.FINGERPRINT
            )
            // An unlisted code maps to null and leaves the let, so nothing is reported, but the
            // threat still stays in securityThreat.
            val threatType = when (securityInfo.code) {
                "pinning" -> "PINNING_FAILED"
                "root" -> "ROOT_DETECTED"
                "hooking" -> "HOOKING_DETECTED"
                "debugger" -> "DEBUGGER_DETECTED"
                "tamper" -> "TAMPER_DETECTED"
                "installer" -> "UNOFFICIAL_INSTALL"
                "proxy" -> "PROXY_DETECTED"
                else -> null
            } ?: return@let
            // Only report when an auth key is present
            reporter.getAuthKey()?.takeIf { it.isNotBlank() }?.let {
                // The report runs in the reporter's own scope, so this method does not wait for it
                // and sets securityCheckReady at once.
                reporter.scope.launch {
                    runBackgroundTask(
                        reporter = reporter,
                        event = threatType,
                        additionalData = device
                    )
                }
            }
        }
        // Reached on every path, whether there was no threat, no known code or no auth key.
        securityCheckReady.value = true
    }

    suspend fun markOnboardingIfReady(
        securityResolved: State<Boolean?>,
        state: State<AuthState>,
        hasSeenAuthQrOnboarding: MutableState<Boolean>
    ) {
        // Proceeds only when securityResolved is exactly false; both null and true return early.
        if (securityResolved.value != false) return
        if (state.value !is AuthState.FullAccount) return
        val onboardingStore = activity.preferencesStore
        // The flag is persisted before the in-memory state is set, so it holds across launches.
        // The Java store holds its DataStore and key as raw types.
        @Suppress("UNCHECKED_CAST")
        (onboardingStore.dataStore as DataStore<Preferences>).edit { preferences ->
            preferences[onboardingStore.hasSeenAuthQrKey as Preferences.Key<Boolean>] = true
        }
        hasSeenAuthQrOnboarding.value = true
    }
}

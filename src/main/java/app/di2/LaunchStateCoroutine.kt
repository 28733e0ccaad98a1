/*
 * Bridges MainActivity's controllers and API to launch-time work. collectState and
 * collectVpnIntents each suspend for as long as their flow keeps emitting, so a caller that awaits
 * one does not reach the next until that flow ends. loadUiConfig fetches the remote UI config
 * once, pushes its URL settings and DNS pin rules into shared objects, and turns its security
 * flags into an AppSecurityPolicy.
 */
package app.di2

import app.account.PinnedDns
import app.account.UrlRewriter
import app.security.AppSecurityPolicy
import com.alsario.tvv3.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LaunchStateCoroutine(private val activity: MainActivity) {
    
    suspend fun collectState(scope: CoroutineScope) {
        activity.wireguardController.consentRequests.collect(MainFlowCollector(scope, activity))
    }
    
    suspend fun collectVpnIntents(scope: CoroutineScope) {
        // Null emissions are skipped; each non-null intent starts the VPN permission request
        // through the activity's launcher.
        activity.vpnServiceManager.intentFlow.collect { intent ->
            if (intent != null) {
                activity.fileLauncher.launch(intent)
            }
        }
    }
    
    /**
     * Returns null when the response is unsuccessful, the body is null or anything throws, so the
     * caller has to supply its own policy.
     */
    suspend fun loadUiConfig(): AppSecurityPolicy? {
        return try {
            val config = activity.alsaRioApi.getUiConfig().takeIf { it.isSuccessful }?.body()
            if (config != null) {
                UrlRewriter.applyUiConfig(config)
                // A null rule list sets the pins to empty rather than keeping the earlier rules.
                PinnedDns.pinRules = config.dnsPinRules ?: emptyList()
                AppSecurityPolicy(
                    /* blockRoot = */ config.appSecurityBlockRoot,
                    /* blockHooking = */ config.appSecurityBlockHooking,
                    /* blockTamper = */ config.appSecurityBlockTamper,
                    /* blockDebugger = */ config.appSecurityBlockDebugger,
                    /* blockUnofficialInstallation = */ config.appSecurityBlockUnofficialInstallation
                )
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }
}

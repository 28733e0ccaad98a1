/*
 * The background step of the launch security gate (AuthStateMonitor): sends the threat report
 * through the reporter. A failed report (network or server) is logged and dropped, so it cannot
 * end the reporter's scope or the app.
 */
package app.di2

import android.util.Log
import app.security.AlsaRioSecurityReporter

internal suspend fun runBackgroundTask(
    reporter: AlsaRioSecurityReporter,
    event: String,
    additionalData: Map<String, Any?>,
) {
    runCatching { reporter.report(event, additionalData) }
        .onFailure { Log.w("SecurityReport", "Security report $event failed", it) }
}

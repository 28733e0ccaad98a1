package app.security

import android.app.Application
import app.account.DeviceIdentity
import app.di2.runBackgroundTask
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The launch security gate's report (AuthStateMonitor → runBackgroundTask → AlsaRioSecurityReporter
 * → ApiService.reportSecurityIncident) against the stand-in backend: no auth key before sign-in,
 * and after it the incident reaches the backend under the signed-in user with this device's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityReportTest : V3StackTest<Application>() {
    @Test
    fun aDetectedThreatIsReportedUnderTheSignedInUser() = runBlocking {
        val identity = DeviceIdentity(app)
        val reporter = AlsaRioSecurityReporter(stack.authManager, stack.api, identity)
        assertNull(reporter.getAuthKey())

        stack.signIn("alice", "alice-pass-1")
        runBackgroundTask(reporter, "ROOT_DETECTED", mapOf("model" to "tv-model", "sdk" to 35))

        val incident = stack.server.securityIncidents.values.single().single()
        assertEquals("ROOT_DETECTED", incident.get("incident_type").asString)
        assertEquals(identity.getDeviceId(), incident.get("device_id").asString)
        assertEquals("tv-model", incident.getAsJsonObject("details").get("model").asString)
    }
}

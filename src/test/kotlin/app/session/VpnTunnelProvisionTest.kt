package app.session

import android.app.Application
import android.content.Intent
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** WireGuard provisioning through VpnTunnelManager against the v3 stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnTunnelProvisionTest : V3StackTest<Application>() {
    private suspend fun signIn(username: String, password: String) = stack.signIn(username, password)

    @Test
    fun provisionedTunnelWaitsForConsentAndIsTornDown() = runBlocking {
        signIn("alice", "alice-pass-1")
        // The system still asks the user for VPN consent.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        val manager = VpnTunnelManager(app, stack.api)

        assertEquals(VpnState.Connecting, manager.connect(null, 300L))
        manager.consentRequests.first()
        val config = manager.tunnelConfig!!
        // The server's config, completed with the key pair made on the device.
        assertTrue(config.`interface`.addresses.single().toString().startsWith("10.66.0."))
        assertEquals("127.0.0.1:51820", config.peers.single().endpoint.get().toString())
        assertEquals(44, config.`interface`.keyPair.privateKey.toBase64().length)

        manager.onConsentDenied()
        assertEquals(VpnState.Error(VpnErrorReason.ConsentDenied), manager.state.value)
        manager.disconnect()
        assertEquals(VpnState.Idle, manager.state.value)
        assertNull(manager.tunnelConfig)
    }

    @Test
    fun accountWithoutWireGuardIsNotProvisioned() = runBlocking {
        signIn("bruno", "bruno-pass-2")
        assertEquals(VpnState.Error(VpnErrorReason.ProvisionFailed), VpnTunnelManager(app, stack.api).connect(null, 1_000L))
    }
}

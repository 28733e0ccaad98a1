package app.vpn2

import android.app.Application
import android.os.Looper
import app.security.EncryptedSecretStore
import app.session.VpnTunnelManager
import app.vpn.NotInstalled
import app.vpn.VpnServiceManager
import com.alsario.tvv3.BuildConfig
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.SettingsRepository
import com.alsario.tvv3.domain.model.VpnPolicy
import com.alsario.tvv3.domain.model.VpnServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The VPN settings screen (VpnViewModel2): the stored policy's servers are offered, a picked server
 * is saved for the profile, a manual server asks for credentials, and connecting downloads the
 * server's configuration from the backend before handing it to the OpenVPN app (not installed here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnServerConnectTest : V3StackTest<Application>() {
    @Test
    fun pickedServerIsSavedAndConnectingDownloadsItsConfiguration() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val settings = SettingsRepository(stack.dataStoreProvider, stack.profileManager, EncryptedSecretStore(app))
        val base = BuildConfig.ALSARIO_BASE_URL
        fun server(id: String, name: String, isDefault: Boolean) =
            VpnServer(id, name, "manual", isDefault, "${base}vpn/configs/$id/download")
        runBlocking { settings.save(VpnPolicy(true, false, listOf(server("fra-1", "Frankfurt", true), server("ams-1", "Amsterdam", false)))) }
        val vpn = VpnServiceManager(app)
        val viewModel = VpnViewModel2(app, settings, vpn, stack.authManager, stack.api, VpnTunnelManager(app, stack.api))
        idle()
        assertEquals(listOf("fra-1", "ams-1"), viewModel.stateView.value.servers.map { it.configId })
        assertEquals("fra-1", viewModel.stateView.value.selectedServer?.configId)

        viewModel.handleAction(SelectServerAction("ams-1"))
        idle()
        assertEquals("ams-1", runBlocking { settings.settings.first() }.selectedServerId)
        assertEquals("ams-1", viewModel.stateView.value.selectedServer?.configId)

        viewModel.handleAction(ConnectAction)
        assertEquals("Enter your username and password", viewModel.stateView.value.errorMessage)

        viewModel.handleAction(SetUsernameAction("alice-vpn"))
        viewModel.handleAction(SetPasswordAction("secret"))
        viewModel.handleAction(ConnectAction)
        idle()
        assertEquals(null, viewModel.stateView.value.errorMessage)
        assertEquals(NotInstalled, vpn.stateFlowReadOnly.value)
        assertEquals("alice-vpn" to "secret", runBlocking { settings.settings.first() }.let { it.savedUsername to it.savedPassword })
    }

    private fun idle() {
        repeat(8) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

/*
 * Exposes the VPN policy, the controller's connection state and a nullable error message, and
 * starts collecting the policy as soon as it is created. loadServer drives a connection attempt.
 * It needs a default server in the current policy and combines the stored settings with the
 * session token into credentials. It then downloads the server's configuration as text and passes
 * it, with the credentials, to connect. Every early exit or failure writes a localized message
 * into errorState, which errors exposes read-only.
 */
package app.vpn2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ApiService
import app.account.AuthManager
import app.account.BrandingManager
import app.error.ErrorMessages
import app.stream.StreamHelpers
import app.vpn.VpnServiceManager
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.SettingsRepository
import com.alsario.tvv3.domain.model.VpnPolicy
import com.alsario.tvv3.domain.model.VpnServer
import e7.g_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.HttpException

class VpnViewModel(
    private val context: Context,
    brandingManager: BrandingManager,
    private val vpnSettingsDataStore: SettingsRepository,
    private val vpnController: VpnServiceManager,
    private val authStore: AuthManager,
    private val api: ApiService,
) : ViewModel() {

    val policy: StateFlow<VpnPolicy> = brandingManager.vpnPolicy
    val connectionState = vpnController.stateFlowReadOnly
    private val errorState: MutableStateFlow<String?> = MutableStateFlow(null)
    val errors: StateFlow<String?> = errorState.asStateFlow()
    var initialized: Boolean = false

    init {
        // Launched in viewModelScope, so the policy collection is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            LoginStateLauncher(this@VpnViewModel, 0).run()
        }
    }

    /**
     * The VPN gate's actions: a connect (VpnAction.Start) downloads the default server's
     * configuration and connects, as loadServer does; the gate sends no other action.
     */
    fun handleAction(action: VpnAction) {
        when (action) {
            ConnectAction -> viewModelScope.launch { loadServer(this@VpnViewModel) }
            else -> Unit
        }
    }

    companion object {
        // Downloads the default server's configuration and connects with the stored credentials
        suspend fun loadServer(viewModel: VpnViewModel) {
            // Clearing first means a message from an earlier attempt doesn't linger while this one
            // runs.
            viewModel.errorState.value = null
            val server: VpnServer? = viewModel.policy.value.defaultServer
            if (server == null) {
                viewModel.errorState.value =
                    viewModel.context.getString(R.string.vpn_unavailable_contact_provider)
                return
            }
            // first() reads a single snapshot of the stored settings instead of following later
            // changes.
            val settings = viewModel.vpnSettingsDataStore.settings.first()
            val credentials = StreamHelpers.buildVpnCredentials(
                server,
                viewModel.authStore.state.accessToken,
                settings.savedUsername,
                settings.savedPassword,
            )
            if (credentials.editable && credentials.username.isNullOrBlank()) {
                viewModel.errorState.value =
                    viewModel.context.getString(R.string.vpn_enter_username_password)
                return
            }
            runCatching {
                val response = viewModel.api.downloadFile(server.downloadUrl)
                // Non-success responses become an HttpException so they reach onFailure alongside
                // network and body errors.
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                // A missing body fails with the localized service-unavailable message as the
                // exception text.
                val body = requireNotNull(response.body()) {
                    viewModel.context.getString(R.string.vpn_error_service_unavailable)
                }
                body.string()
            }.onSuccess { config ->
                viewModel.vpnController.connect(config, credentials.username, credentials.password)
            }.onFailure { e ->
                g_2.p(arrayOf<Any>())
                viewModel.errorState.value = ErrorMessages.messageForThrowable(e, viewModel.context)
            }
        }
    }
}

/*
 * The two VPN screen jobs VpnViewModel2 launches. connectRemote keeps credentials the user typed
 * in the active profile's secret store, downloads the server's configuration as text and connects
 * with it; selectServerRemote stores the chosen server for the active profile and, while a VPN
 * connection is up, moves it to that server. Failures become a localized errorMessage in the
 * screen state.
 */
package app.vpn2

import androidx.datastore.preferences.core.edit
import app.account.ApiService
import app.account.AuthManager
import app.error.ErrorMessages
import app.session.VpnTunnelManager
import app.stream.StreamHelpers
import app.vpn.Connected
import app.vpn.VpnServiceManager
import com.alsario.tvv3.data.local.SettingsRepository
import com.alsario.tvv3.domain.model.VpnServer
import com.selvemex.tv.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

internal suspend fun connectRemote(
    stateFlow: MutableStateFlow<VpnUiState>,
    dataStore: SettingsRepository,
    vpnController: VpnServiceManager,
    wireguardController: VpnTunnelManager,
    authStore: AuthManager,
    api: ApiService,
    viewModel: VpnViewModel2,
    server: VpnServer,
    username: String,
    password: String,
) {
    val context = vpnController.context
    stateFlow.update { it.copy(isDownloading = true, errorMessage = null) }
    if (stateFlow.value.credentialsEditable) {
        val profileId = dataStore.profileManager.activeProfileId.value
        dataStore.secretStore.putSecret("vpn_username_p$profileId", username)
        dataStore.secretStore.putSecret("vpn_password_p$profileId", password)
    }
    runCatching {
        val response = api.downloadFile(server.downloadUrl)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        val body = requireNotNull(response.body()) {
            context.getString(R.string.vpn_error_service_unavailable)
        }
        body.string()
    }.onSuccess { config ->
        stateFlow.update { it.copy(isDownloading = false) }
        vpnController.connect(config, username, password)
    }.onFailure { e ->
        stateFlow.update { it.copy(isDownloading = false, errorMessage = ErrorMessages.messageForThrowable(e, context)) }
    }
}

internal suspend fun selectServerRemote(
    stateFlow: MutableStateFlow<VpnUiState>,
    dataStore: SettingsRepository,
    serverId: String,
    vpnController: VpnServiceManager,
    wireguardController: VpnTunnelManager,
    authStore: AuthManager,
    api: ApiService,
    viewModel: VpnViewModel2,
) {
    dataStore.store(dataStore.profileManager.activeProfileId.value).edit { prefs ->
        prefs[dataStore.selectedServerKey] = serverId
    }
    if (vpnController.stateFlowReadOnly.value != Connected) return
    val server = stateFlow.value.selectedServer ?: return
    val settings = dataStore.settings.first()
    val credentials = StreamHelpers.buildVpnCredentials(
        server, authStore.state.accessToken, settings.savedUsername, settings.savedPassword
    )
    connectRemote(
        stateFlow, dataStore, vpnController, wireguardController, authStore, api, viewModel, server,
        credentials.username ?: "", credentials.password ?: "",
    )
}

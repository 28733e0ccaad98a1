/*
 * Holds the VPN screen's state as one StateFlow and turns user actions into VPN service calls.
 * Three collectors started in init merge saved settings, VPN service status and WireGuard tunnel
 * state into that flow. handleAction reads the current snapshot and either changes it directly or
 * launches connectRemote or selectServerRemote with the same flow and collaborators. Disconnect
 * works on the VPN service manager's shared fields.
 */
package app.vpn2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ApiService
import app.account.AuthManager
import app.log.ErrorLog
import app.session.VpnTunnelManager
import app.session.VpnState
import app.stream.StreamHelpers
import app.vpn.VpnServiceManager
import app.vpn.Disconnected
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class VpnViewModel2 @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val dataStore: SettingsRepository,
    private val vpnController: VpnServiceManager,
    private val authStore: AuthManager,
    private val api: ApiService,
    private val wireguardController: VpnTunnelManager
) : ViewModel() {

    /**
     * Starts idle, with no servers and with editable credentials, until the first settings
     * emission fills it in.
     */
    private val _stateFlow = MutableStateFlow(
        VpnUiState(

            enabled = false, mandatory = false,
            servers = emptyList(), selectedServer = null,
            username = "", password = "", credentialsEditable = true,
            connectionState = Disconnected,
            wireguardEnabled = false,
            wireguardState = VpnState.Idle,
            wireguardManagedByServer = false
        )
    )
    val stateView: StateFlow<VpnUiState> = _stateFlow.asStateFlow()

    /** Set once the user has confirmed the VPN notice dialog (CallbackAction kind 22), before the connection starts. */
    var acknowledged: Boolean = false


    init {
        viewModelScope.launch {
            // collectLatest cancels handling of an older settings value when a newer one arrives.
            dataStore.settingsFlow.collectLatest { settings ->
                val policy = settings.policy
                val selectedId = settings.selectedServerId
                // Falls back to the policy's default server when no id is saved or the saved id is
                // not in the list, e.g. saved id "b" with servers [a, c] gives defaultServer.
                val selectedServer = selectedId?.let { id ->
                    policy.profiles.firstOrNull { it.configId == id }
                } ?: policy.defaultServer
                _stateFlow.update { current ->
                    current.copy(
                        enabled = policy.vpnEnabled, mandatory = policy.mandatoryEnforcement,
                        servers = policy.profiles, selectedServer = selectedServer,
                        wireguardEnabled = policy.wireGuardEnabled
                    )
                }
                // Credentials are rebuilt only when a server resolves; otherwise the previous
                // username and password stay in state.
                if (selectedServer != null) {
                    val creds = StreamHelpers.buildVpnCredentials(
                        selectedServer, authStore.state.accessToken,
                        settings.savedUsername, settings.savedPassword
                    )
                    // Null username or password from the helper becomes an empty string, so the
                    // blank check in ConnectAction treats it as missing.
                    _stateFlow.update { it.copy(username = creds.username ?: "", password = creds.password ?: "", credentialsEditable = creds.editable) }
                }
            }
        }
        viewModelScope.launch {
            vpnController.stateFlowReadOnly.collectLatest { status ->
                _stateFlow.update { it.copy(connectionState = status) }
            }
        }
        viewModelScope.launch {
            wireguardController.state.collectLatest { state ->
                val managed = wireguardController.paused
                _stateFlow.update { it.copy(wireguardState = state, wireguardManagedByServer = managed) }
            }
        }
    }


    fun handleAction(action: VpnAction) {
        when (action) {
            DisconnectAction -> {
                // Set before any teardown, in both the unbound and the bound branch.
                vpnController.stopRequested = true
                val service = vpnController.connectionFlow.value
                // With no bound service there is nothing to unregister or disconnect, so only the
                // pending intent is cleared and the status reset.
                if (service == null) {
                    vpnController.intentFlow.value = null
                    vpnController.stateFlow.value = Disconnected
                } else {
                    // The registered flag is cleared only when unregistering succeeds, so after a
                    // failure it stays true.
                    if (vpnController.callbackRegistered) {
                        runCatching {
                            service.unregisterStatusCallback(vpnController.statusCallback)
                        }.onSuccess {
                            vpnController.callbackRegistered = false
                        }.onFailure {
                            ErrorLog.logVpnError()
                        }
                    }
                    // A failed disconnect is only logged; unbinding and the reset to Idle still
                    // run.
                    runCatching { service.disconnect() }
                        .onFailure {
                            ErrorLog.logVpnError()
                        }
                    vpnController.unbindVpnService()
                    vpnController.stateFlow.value = Disconnected
                }
            }

            ConnectAction ->
                _stateFlow.value.let {
                    // Without a selected server ConnectAction does nothing.
                    val server = it.selectedServer ?: return@let
                    val username = it.username
                    val password = it.password
                    // Case-insensitive, so "Manual" and "MANUAL" both count as manual.
                    val isManual = server.credentialMode.equals("manual", ignoreCase = true)
                    // Editable credentials need a username, and a password too in manual mode
                    if (it.credentialsEditable && (username.isBlank() || isManual && password.isBlank())) {
                        // Example: editable credentials, mode "auto", username "" gives this error
                        // and no launch, while username "u" with password "" launches because only
                        // manual mode needs a password.
                        _stateFlow.update { state ->
                            state.copy(errorMessage = context.getString(R.string.vpn_enter_username_password))
                        }
                    } else {
                        // Sends the snapshot's server and credentials, not later edits, to the
                        // coroutine in viewModelScope.
                        viewModelScope.launch { connectRemote(_stateFlow, dataStore, vpnController, wireguardController, authStore, api, this@VpnViewModel2, server, username, password) }
                    }
                }

            is SelectServerAction ->
                _stateFlow.value.let { currentState ->
                    val serverId = action.serverId
                    // An id missing from the current list returns from handleAction, leaving the
                    // state unchanged.
                    val selectedServer = currentState.servers.firstOrNull { it.configId == serverId } ?: return
                    // The local selection changes before the remote call is launched.
                    _stateFlow.update { it.copy(selectedServer = selectedServer) }
                    viewModelScope.launch { selectServerRemote(_stateFlow, dataStore, serverId, vpnController, wireguardController, authStore, api, this@VpnViewModel2) }
                }

            is SetPasswordAction -> {
                // Stored as typed; it is checked only when ConnectAction runs.
                _stateFlow.update { it.copy(password = action.password) }
            }


            is SetUsernameAction -> {
                _stateFlow.update { it.copy(username = action.username) }
            }
        }
    }
}

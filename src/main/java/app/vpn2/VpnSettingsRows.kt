package app.vpn2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.vpn.Connected
import app.vpn.Connecting
import app.vpn.Error
import app.session.VpnState
import com.selvemex.tv.R

/**
 * The VPN screen's settings rows: the connection (a press connects, or disconnects while
 * connected), the server (opens the server selector), and, when the credentials are editable,
 * the username and the password (each opens its editor). An error message closes the list. The
 * focus requester, when given, is attached to the first row.
 */
@Composable
fun VpnSettingsContent(
    state: VpnUiState,
    focusRequester: FocusRequester?,
    onAction: (VpnAction) -> Unit,
    onSelectServer: () -> Unit,
    onEditUsername: () -> Unit,
    onEditPassword: () -> Unit,
) {
    val connected = state.connectionState == Connected
    val status = when (state.connectionState) {
        Connected -> R.string.vpn_status_connected
        Connecting -> R.string.vpn_status_connecting
        is Error -> R.string.vpn_status_error
        else -> R.string.vpn_status_disconnected
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        VpnSettingsRow(
            stringResource(R.string.vpn_connect_title),
            stringResource(status),
            { onAction(if (connected) DisconnectAction else ConnectAction) },
            if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier,
        )
        VpnSettingsRow(stringResource(R.string.vpn_select_server_title), state.selectedServer?.name.orEmpty(), onSelectServer)
        if (state.credentialsEditable) {
            VpnSettingsRow(stringResource(R.string.alsario_account_username_placeholder), state.username, onEditUsername)
            VpnSettingsRow(stringResource(R.string.alsario_account_password_placeholder), "•".repeat(state.password.length), onEditPassword)
        }
        val error = state.errorMessage
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
private fun VpnSettingsRow(title: String, value: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            if (value.isNotEmpty()) {
                Text(value, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * The WireGuard tunnel's card: its title and state (or that the server manages it), and, unless
 * the server manages it or it is connected, a button that connects the VPN again.
 */
@Composable
fun VpnSetupCard(state: VpnUiState, onAction: (VpnAction) -> Unit) {
    val status = when {
        state.wireguardManagedByServer -> R.string.vpn_wireguard_managed_by_server
        state.wireguardState == VpnState.Connected -> R.string.vpn_status_connected
        state.wireguardState == VpnState.Connecting -> R.string.vpn_status_connecting
        state.wireguardState is VpnState.Error -> R.string.vpn_status_error
        else -> R.string.vpn_status_disconnected
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.vpn_wireguard_tunnel_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(status), style = MaterialTheme.typography.bodyMedium)
        if (!state.wireguardManagedByServer && state.wireguardState != VpnState.Connected) {
            androidx.tv.material3.Button(onClick = { onAction(ConnectAction) }) {
                Text(stringResource(R.string.vpn_connect_title))
            }
        }
    }
}

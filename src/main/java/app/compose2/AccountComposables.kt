/*
 * The sign-in pages on DeviceLinkViewModel in compiled form (their arguments, then the composer and
 * its changed flags), as the routes and their restart lambdas (VpnDispatchLambda kind 6) call
 * them: the device-link page (this device's code, the link status and a new-code button) and the
 * username-and-password form. A sign-in that hits the account's device limit lists the linked
 * devices, each of which can be removed (RemoveDeviceTask) before the list is read again.
 */
package app.compose2

import account.RemoveDeviceTask
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import app.account.AlsaRioManagedDeviceUi
import app.account.DeviceLinkViewModel
import app.settings2.SettingsHeader
import app.theme.LocalAppColors
import com.selvemex.tv.R
import kotlinx.coroutines.launch

object AccountComposables {
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The device-link page: the code to enter in the app named by the branding, the link status
     * and, while the code loads or is polled, the waiting line; retry (a fresh link request) and back
     * ([onClick]).
     */
    @JvmStatic fun DeviceLinkScreen(onClick: () -> Unit, viewModel: DeviceLinkViewModel, composer: Composer, changed: Int) =
        compose(composer) {
            val state by viewModel.formStateFlow.collectAsState()
            val branding by viewModel.brandingState.collectAsState()
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SettingsHeader(stringResource(R.string.auth_sign_in_with_code), stringResource(R.string.auth_welcome_subtitle))
                AuthScreens.DeviceLinkCard(
                    state.shortDeviceCode,
                    branding.appName,
                    state.codeError ?: state.codeMessage ?: state.codeStatus,
                    state.isCodeLoading,
                    state.isCodePolling,
                    currentComposer(),
                    0,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = { viewModel.refreshLinkStatus(true) }, enabled = !state.isCodeLoading) {
                        Text(stringResource(R.string.action_retry))
                    }
                    Button(onClick = onClick) { Text(stringResource(R.string.action_back)) }
                }
            }
        }

    /**
     * The username-and-password form: the two fields (the password's done action signs in), the
     * sign-in button while both are filled, the error line, and back ([onBack]). Once the session
     * holds an access token, [onSignedIn] runs.
     */
    @JvmStatic fun LoginForm(viewModel: DeviceLinkViewModel, onSignedIn: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) =
        compose(composer) {
            val state by viewModel.formStateFlow.collectAsState()
            val session by viewModel.session.collectAsState()
            val scope = rememberCoroutineScope()
            LaunchedEffect(session.hasAccessToken) {
                if (session.hasAccessToken) onSignedIn()
            }
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SettingsHeader(stringResource(R.string.auth_enter_credentials), stringResource(R.string.auth_welcome_subtitle))
                AuthScreens.LabeledTextField(
                    state.username, viewModel::setEmail, stringResource(R.string.alsario_account_username_placeholder),
                    1, false, 6, null, currentComposer(), 0, 64,
                )
                AuthScreens.LabeledTextField(
                    state.password, viewModel::setPassword, stringResource(R.string.alsario_account_password_placeholder),
                    7, true, 7, viewModel::signIn, currentComposer(), 0, 0,
                )
                state.error?.let { Text(it, color = LocalAppColors.current.textSecondary) }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(
                        onClick = { viewModel.signIn() },
                        enabled = !state.isLoading && state.username.isNotBlank() && state.password.isNotBlank(),
                    ) {
                        Text(stringResource(if (state.isLoading) R.string.auth_gate_signing_in else R.string.auth_gate_sign_in_action))
                    }
                    Button(onClick = onBack) { Text(stringResource(R.string.action_back)) }
                }
                if (state.showDeviceLimit) {
                    state.deviceLimitError?.let { Text(it, color = LocalAppColors.current.textSecondary) }
                    state.deviceLimitDevices.forEach { device ->
                        AuthScreens.DeviceActionRow(device, false, { selected ->
                            val id = (selected as? AlsaRioManagedDeviceUi)?.id
                            if (id != null && (selected as AlsaRioManagedDeviceUi).isCurrentDevice.not()) {
                                scope.launch {
                                    RemoveDeviceTask(viewModel, id, null, 0).invoke(this)
                                    viewModel.loadUserDevices()
                                }
                            }
                        }, currentComposer(), 0)
                    }
                }
            }
        }

    @Composable
    private fun currentComposer(): Composer = androidx.compose.runtime.currentComposer
}

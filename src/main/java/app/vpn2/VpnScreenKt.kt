/*
 * Renders the VPN settings and secure-session screens for a TV interface built with Compose.
 * ConnectionStatus and ConnectionRetry draw overlays from a SecureSessionUiState and report button
 * presses through callbacks. VpnPolicyGate reads a VpnViewModel's policy, connection state and
 * error flows to choose between its wrapped content, a blocking connect screen and the VPN
 * settings scaffold. VpnScreen collects VpnViewModel2 state, shows one of several stacked
 * sections, and opens ServerSelector or CredentialField dialogs through three local flags that are
 * cleared after each action is sent to handleAction.
 */
@file:JvmName("VpnScreenKt")

package app.vpn2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.catalog3.CatalogComposables
import app.catalog3.PreviewKeyProvider
import app.player.SecureSessionUiState
import app.player.SessionPhase
import app.session.VpnState.Error as WireguardSetupRequired
import app.settings2.SettingsHeader
import app.settings2.SettingsScaffold
import app.settings2.SettingsSection
import app.theme.ThemeColors2
import app.vpn.Connecting as VpnConnecting
import app.vpn.Disconnected as VpnDisconnected
import app.vpn.Error as VpnError
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.VpnServer

@Composable
fun ConnectionStatus(state: SecureSessionUiState, onReconnect: () -> Unit) {
    // No overlay is drawn until the session has been ready at least once and is enforced; both
    // conditions must hold.
    if (!state.everReady || !state.enforced) return
    when (state.phase) {
        // Both phases share a small non-blocking chip aligned to the top end, so the content
        // beneath stays visible and usable.
        SessionPhase.Connecting, SessionPhase.Authenticating -> {
            // Small reconnecting chip in the top corner
            Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.TopEnd) {
                Row(
                    modifier = Modifier
                        .background(Color(ThemeColors2.primaryColor.toULong()), RoundedCornerShape(12.dp))
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CatalogComposables.LoadingIndicator(Modifier.size(20.dp))
                    Text(
                        stringResource(R.string.secure_session_reconnecting),
                        color = Color(ThemeColors2.secondaryColor.toULong()),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // Both drop phases open a dialog. The phase picks the title, and body text follows a
        // precedence order: inactivity, then consent denial, then the generic hint. For example,
        // Dropped with consentDenied true shows secure_session_failed over
        // secure_session_consent_denied.
        SessionPhase.Dropped, SessionPhase.DroppedInactivity -> {
            val focusRequester = remember { FocusRequester() }
            // Keyed on the phase, so focus is requested again when switching between the two drop
            // phases, not on every recomposition. The reconnect button is focused at once for
            // D-pad users.
            LaunchedEffect(state.phase) { focusRequester.requestFocus() }
            val inactive = state.phase == SessionPhase.DroppedInactivity
            CatalogComposables.AppDialog(
                {},
                stringResource(if (inactive) R.string.secure_session_inactive_title else R.string.secure_session_failed),
                stringResource(
                    if (inactive) R.string.secure_session_inactive_body
                    else if (state.consentDenied) R.string.secure_session_consent_denied
                    else R.string.secure_session_reconnect_hint
                ),
            ) {
                Button(onClick = onReconnect, modifier = Modifier.focusRequester(focusRequester)) {
                    Text(stringResource(R.string.secure_session_reconnect))
                }
            }
        }
        else -> Unit
    }
}

/**
 * Full-screen blocking view that shows a spinner for every phase except Failed. Once Failed, it
 * shows a message and a retry button. Consent denial changes the message only.
 */
@Composable
fun ConnectionRetry(state: SecureSessionUiState, onRetry: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    val failed = state.phase == SessionPhase.Failed
    // Keyed on failed, so focus is requested once on entering Failed. The button exists only in
    // that branch, and requesting focus on an unattached FocusRequester throws.
    LaunchedEffect(failed) { if (failed) focusRequester.requestFocus() }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(ThemeColors2.backgroundBlackColor.toULong())).padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (!failed) {
                CatalogComposables.LoadingIndicator()
                Text(
                    stringResource(R.string.secure_session_connecting),
                    color = Color(ThemeColors2.secondaryColor.toULong()),
                    style = MaterialTheme.typography.bodyLarge,
                )
            } else {
                Text(
                    stringResource(if (state.consentDenied) R.string.secure_session_consent_denied else R.string.secure_session_failed),
                    color = Color(ThemeColors2.onPrimaryColor.toULong()),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The button label comes from slotEmpty. Its color pair matches the retry button
                // in VpnPolicyGate.
                Button(
                    onClick = onRetry,
                    modifier = Modifier.focusRequester(focusRequester),
                    colors = ButtonDefaults.colors(
                        containerColor = Color(ThemeColors2.primaryColor.toULong()),
                        contentColor = Color(ThemeColors2.secondaryColor.toULong()),
                    ),
                ) { slotEmpty(this, currentComposer, 0) }
            }
        }
    }
}

@Composable
fun VpnScreen(viewModel: VpnViewModel2 = hiltViewModel(), focusRequester: FocusRequester? = null) {
    // Every branch below reads this one snapshot, so sections and dialogs always reflect the same
    // state value.
    val uiState by viewModel.stateView.collectAsState()
    // Plain remember, not rememberSaveable, so an open dialog is closed again after activity
    // recreation.
    var selectingServer by remember { mutableStateOf(false) }
    var usernameEditing by remember { mutableStateOf(false) }
    var passwordEditing by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        SettingsHeader("VPN", stringResource(R.string.vpn_subtitle))
        if (uiState.wireguardEnabled) {
            // Column is inline, so each return in this block leaves VpnScreen entirely. The dialog
            // blocks after the Column are then not composed either, even if one of their flags is
            // set.
            val setupRequired = uiState.wireguardState is WireguardSetupRequired
            SettingsSection(Modifier.fillMaxWidth()) {
                VpnSetupCard(state = uiState, onAction = viewModel::handleAction)
            }
            // Nothing else is shown until the setup is done
            if (setupRequired) return
        }
        // The connecting check runs before the enabled and server checks, so a connection in
        // progress always shows the loading section.
        if (uiState.connectionState is VpnConnecting) {
            SettingsSection(Modifier.fillMaxWidth()) { slotLoading(this, currentComposer, 0) }
            return
        }
        // A disabled VPN or an empty server list both end the screen at the slotBack section.
        // ServerSelector is therefore never reached with an empty list from here.
        if (!uiState.enabled || uiState.servers.isEmpty()) {
            SettingsSection(Modifier.fillMaxWidth()) { slotBack(this, currentComposer, 0) }
            return
        }
        // weight(1f) lets the settings content take whatever height the header and setup card
        // leave.
        SettingsSection(Modifier.fillMaxWidth().weight(1f)) {
            VpnSettingsContent(
                state = uiState,
                focusRequester = focusRequester,
                onAction = viewModel::handleAction,
                onSelectServer = { selectingServer = true },
                onEditUsername = { usernameEditing = true },
                onEditPassword = { passwordEditing = true },
            )
        }
    }
    if (selectingServer) {
        ServerSelector(
            uiState.servers,
            uiState.selectedServer?.configId,
            { server ->
                viewModel.handleAction(SelectServer(server.configId))
                // The flag is cleared after the action is dispatched, so the dialog closes only
                // once the selection has been sent.
                selectingServer = false
            },
            { selectingServer = false },
        )
    }
    if (usernameEditing) {
        // The value is reported only when the IME Done action fires. Dismissing drops any edits,
        // because only the flag is reset.
        CredentialField(
            stringResource(R.string.alsario_account_username_placeholder),
            uiState.username,
            false,
            {
                viewModel.handleAction(SetUsername(it))
                usernameEditing = false
            },
            { usernameEditing = false },
        )
    }
    if (passwordEditing) {
        CredentialField(
            stringResource(R.string.alsario_account_password_placeholder),
            uiState.password,
            true,
            {
                // Passwords go through SetPassword, as usernames go through SetUsername.
                viewModel.handleAction(SetPassword(it))
                passwordEditing = false
            },
            { passwordEditing = false },
        )
    }
}

@Composable
fun VpnPolicyGate(content: @Composable () -> Unit) {
    val viewModel: VpnViewModel = hiltViewModel()
    val policy by viewModel.policy.collectAsState()
    val connectionState by viewModel.connectionState.collectAsState()
    val error by viewModel.errors.collectAsState()
    // The gate applies only when the policy is both mandatory and enabled. Either flag being false
    // lets content through.
    val required = policy.mandatoryEnforcement && policy.vpnEnabled
    // An error connection state also lets content through. For example, a mandatory, enabled
    // policy with a VpnError state still renders content.
    val passThrough = connectionState is VpnError
    if (!required || passThrough) {
        content()
        return
    }
    // rememberSaveable keeps the choice across configuration changes, so the settings scaffold
    // stays open after recreation.
    var cancelled by rememberSaveable { mutableStateOf(false) }
    if (cancelled) {
        // Leaving the scaffold with back both reopens the gate and restarts the connection with
        // Start.
        VpnScaffold(onBackPress = {
            cancelled = false
            viewModel.handleAction(VpnAction.Start)
        })
        return
    }
    // The error flow wins over a disconnect reason. When neither is present, as in a VpnConnecting
    // state where the cast yields null, the spinner is shown. An error of null with
    // VpnDisconnected carrying a reason shows that reason with both buttons.
    val message = error ?: (connectionState as? VpnDisconnected)?.reason
    Box(
        modifier = Modifier.fillMaxSize().background(Color(ThemeColors2.backgroundBlackColor.toULong())).padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (message == null) {
                CatalogComposables.LoadingIndicator()
                Text(
                    stringResource(R.string.vpn_gate_connecting),
                    color = Color(ThemeColors2.secondaryColor.toULong()),
                    style = MaterialTheme.typography.bodyLarge,
                )
            } else {
                Text(message, color = Color(ThemeColors2.onPrimaryColor.toULong()), style = MaterialTheme.typography.bodyLarge)
                // Retry resends Start. The message stays until the error or connection state flows
                // change.
                Button(
                    onClick = { viewModel.handleAction(VpnAction.Start) },
                    colors = ButtonDefaults.colors(
                        containerColor = Color(ThemeColors2.primaryColor.toULong()),
                        contentColor = Color(ThemeColors2.secondaryColor.toULong()),
                    ),
                ) { slotRetry(this, currentComposer, 0) }
                // This button sets cancelled, which swaps the gate for VpnScaffold on the next
                // recomposition. Its label comes from slotServer.
                Button(
                    onClick = { cancelled = true },
                    colors = ButtonDefaults.colors(
                        containerColor = Color(ThemeColors2.primaryColor.toULong()),
                        contentColor = Color(ThemeColors2.secondaryColor.toULong()),
                    ),
                ) { slotServer(this, currentComposer, 0) }
            }
        }
    }
}

/**
 * Back presses are intercepted for as long as this is composed and go to onBackPress instead of
 * the default back behavior. The same view model instance is passed on to VpnScreen.
 */
@Composable
fun VpnScaffold(viewModel: VpnViewModel2 = hiltViewModel(), onBackPress: () -> Unit) {
    BackHandler { onBackPress() }
    SettingsScaffold("VPN", stringResource(R.string.vpn_subtitle)) { VpnScreen(viewModel) }
}

@Composable
fun ServerItem(server: VpnServer, selected: Boolean, onClick: () -> Unit) {
    // The selected state only changes the resting color, and focus replaces it with the focus ring
    // color. focusedScale of 1f stops the focused item from growing, so rows do not overlap.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) Color(ThemeColors2.selectedCardColor.toULong()) else Color(ThemeColors2.backgroundCardColor.toULong()),
            focusedContainerColor = Color(ThemeColors2.focusRingColor.toULong()),
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        Text(text = server.name, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}

@Composable
fun ServerSelector(
    serverEntries: List<VpnServer>,
    selectedServerId: String?,
    onSelect: (VpnServer) -> Unit,
    onDismiss: () -> Unit,
) {
    // Renders every entry with no scrolling container, and marks as selected the item whose id
    // equals selectedServerId.
    CatalogComposables.AppDialog(onDismiss, stringResource(R.string.vpn_select_server_title), null, 500.dp) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            serverEntries.forEach { server ->
                ServerItem(server, server.configId == selectedServerId) { onSelect(server) }
            }
        }
    }
}

@Composable
fun CredentialField(
    title: String,
    value: String,
    isPassword: Boolean,
    onValueChange: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on value, so the local text resets whenever the caller passes a new value. Until then,
    // edits stay local.
    var text by remember(value) { mutableStateOf(value) }
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    CatalogComposables.AppDialog(onDismiss, title, null, 700.dp) {
        BasicTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // isFocused holds the previous focus state, so the keyboard is shown only on
                    // the transition into focus and not on every focus event.
                    if (it.isFocused && !isFocused) keyboardController?.show()
                    isFocused = it.isFocused
                },
            singleLine = true,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onValueChange(text)
            }),
        )
    }
}

/**
 * Each slot is a composable lambda instance created once at top level and passed as content to the
 * buttons and sections above. Each one pairs a fixed key with its own PreviewKeyProvider argument.
 */
val slotEmpty: ComposableLambda = composableLambdaInstance(1282957575, false, PreviewKeyProvider(2))
val slotRetry: ComposableLambda = composableLambdaInstance(1428533458, false, PreviewKeyProvider(3))
val slotServer: ComposableLambda = composableLambdaInstance(1487555387, false, PreviewKeyProvider(4))
val slotLoading: ComposableLambda = composableLambdaInstance(-2065851908, false, PreviewKeyProvider(5))
val slotBack: ComposableLambda = composableLambdaInstance(1923480859, false, PreviewKeyProvider(6))
val slotPolicy: ComposableLambda = composableLambdaInstance(-1820122630, false, PreviewKeyProvider(7))
val slotSelect: ComposableLambda = composableLambdaInstance(578553151, false, PreviewKeyProvider(8))
val slotCredential: ComposableLambda = composableLambdaInstance(1330904680, false, PreviewKeyProvider(9))

/**
 * VpnScreen in its compiled form (view model, focus requester, composer, changed flags, defaults
 * mask), as compiled-form callers (ScreenContentLambda kind 20) call it: bit 1 of [defaults] takes
 * the default view model and bit 2 the default (no) focus requester.
 */
@JvmName("VpnScreenCompiled")
fun VpnScreen(
    viewModel: VpnViewModel2?,
    focusRequester: FocusRequester?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val content = (@Composable {
        val requester = if ((defaults and 2) != 0) null else focusRequester
        if ((defaults and 1) != 0) VpnScreen(focusRequester = requester) else VpnScreen(viewModel!!, requester)
    }) as (androidx.compose.runtime.Composer, Int) -> Unit
    content(composer, changed)
}

/** The file class's Compose stability word, which the graph's FlagsProvider reads (0: stable). */
@JvmField val stable: Int = 0

/*
 * The sign-in and account screens' composables in compiled form (their arguments, then the composer
 * and its changed and default flags), as the compiled callers and their restart lambdas
 * (app/compose2, ComposableBlocks, UiLambda, ActionDispatcher2) call them: a label/value row, the
 * auth header, the text fields of the sign-in form, its buttons (plain, error-coloured, and an
 * action button that reports its start and, after its timeout, its end), the sign-in choices, the
 * device-link card, a managed device's row, the hard-reset confirmation, the subscription's days
 * left, and the account page.
 */
package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.AlsaRioManagedDeviceUi
import app.account.DeviceLinkViewModel
import app.account.LogoutCoroutine
import app.settings2.SettingsHeader
import app.slots.ActionRunner
import app.theme.LocalAppColors
import com.selvemex.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import p1.real

object AuthScreens {
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A label over its value, as the account page lists the session's user and device. */
    @JvmStatic fun DeviceInfoRow(label: String, value: String, composer: Composer, changed: Int) = compose(composer) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Text(label, color = LocalAppColors.current.textSecondary, fontSize = 13.sp)
            Text(value, color = LocalAppColors.current.textPrimary, fontSize = 16.sp)
        }
    }

    /** The auth screens' header: the brand and its line. */
    @JvmStatic fun AuthContent(changed: Int, composer: Composer) = compose(composer) {
        SettingsHeader(stringResource(R.string.auth_brand_name), stringResource(R.string.auth_brand_description))
    }

    /**
     * A sign-in form field: [keyboardType] and [imeAction] are the library's KeyboardType and
     * ImeAction values; a password field hides its text; [onImeAction], when given, runs on the
     * keyboard's action. Default bit 6 leaves onImeAction unset.
     */
    @JvmStatic fun LabeledTextField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        keyboardType: Int,
        isPassword: Boolean,
        imeAction: Int,
        onImeAction: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val action = if (defaults and 64 != 0) null else onImeAction
        compose(composer) {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(placeholder) },
                singleLine = true,
                visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardTypeOf(keyboardType), imeAction = imeActionOf(imeAction)),
                keyboardActions = KeyboardActions(onAny = { action?.invoke() }),
            )
        }
    }

    private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        else -> KeyboardType.Text
    }

    private fun imeActionOf(value: Int): ImeAction = when (value) {
        0 -> ImeAction.None
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Default
    }

    /** A form button in the theme's error colours. */
    @JvmStatic fun ErrorButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int) =
        compose(composer) { FormButton(label, onClick, modifier, enabled, LocalAppColors.current.error) }

    /** A form button in the theme's accent colours. */
    @JvmStatic fun StyledButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int) =
        compose(composer) { FormButton(label, onClick, modifier, enabled, LocalAppColors.current.accent) }

    /** A form button on [container], its label in the theme's on-primary colour. */
    @Composable
    private fun FormButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, container: androidx.compose.ui.graphics.Color) {
        Button(
            onClick = onClick,
            modifier = modifier.real(),
            enabled = enabled,
            colors = ButtonDefaults.colors(containerColor = container, contentColor = LocalAppColors.current.onPrimary),
        ) { Text(label) }
    }

    /**
     * A button that runs [onStart] when clicked and, [timeoutMs] later, [onEnd]; it stays disabled
     * from the click until then.
     */
    @JvmStatic fun ActionButton(
        label: String,
        onStart: () -> Unit,
        onEnd: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        timeoutMs: Long,
        composer: Composer,
        changed: Int,
    ) = compose(composer) {
        var running by remember { mutableStateOf(false) }
        LaunchedEffect(running) {
            if (running) {
                delay(timeoutMs)
                onEnd()
                running = false
            }
        }
        Button(
            onClick = {
                onStart()
                running = true
            },
            modifier = modifier.real(),
            enabled = enabled && !running,
        ) { Text(label) }
    }

    /** The sign-in choices: with username and password, with a device code, and back. */
    @JvmStatic fun SignInContent(onSignIn: () -> Any?, onCodeSignIn: () -> Any?, onBack: () -> Any?, composer: Composer, changed: Int) =
        compose(composer) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SettingsHeader(stringResource(R.string.auth_welcome), stringResource(R.string.auth_welcome_subtitle))
                Button(onClick = { onSignIn() }) { Text(stringResource(R.string.auth_sign_in)) }
                Button(onClick = { onCodeSignIn() }) { Text(stringResource(R.string.auth_sign_in_with_code)) }
                Button(onClick = { onBack() }) { Text(stringResource(R.string.action_back)) }
            }
        }

    /**
     * The device-link card: the code to enter at [url], the link status, and while [isLoading] or
     * [isPolling] the waiting line.
     */
    @JvmStatic fun DeviceLinkCard(code: String, url: String, status: String, isLoading: Boolean, isPolling: Boolean, composer: Composer, changed: Int) =
        compose(composer) {
            val colors = LocalAppColors.current
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.auth_link_code_hint, url), color = colors.textSecondary)
                Text(code, color = colors.textPrimary, fontSize = 32.sp)
                if (status.isNotEmpty()) Text(status, color = colors.textSecondary)
                if (isLoading || isPolling) Text(stringResource(R.string.auth_gate_waiting_for_link), color = colors.textSecondary)
            }
        }

    /** A managed device: its name (marked when it is this device); a click hands it to onSelect. */
    @JvmStatic fun DeviceActionRow(device: Any, selected: Boolean, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        compose(composer) {
            val name = (device as? AlsaRioManagedDeviceUi)?.name ?: device.toString()
            val current = (device as? AlsaRioManagedDeviceUi)?.isCurrentDevice == true
            Button(onClick = { onSelect(device) }, modifier = Modifier.fillMaxWidth()) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(if (selected) "● $name" else name)
                    if (current) Text(stringResource(R.string.auth_current_device_marker))
                }
            }
        }

    /** The hard-reset confirmation: its question, then reset (or its progress) and cancel. */
    @JvmStatic fun HardResetContent(isResetting: Boolean, onConfirm: () -> Any?, onCancel: () -> Any?, composer: Composer, changed: Int) =
        compose(composer) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SettingsHeader(stringResource(R.string.auth_hard_reset_title), stringResource(R.string.auth_hard_reset_message))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = { onConfirm() }, enabled = !isResetting) {
                        Text(stringResource(if (isResetting) R.string.auth_hard_reset_progress else R.string.auth_hard_reset_confirm))
                    }
                    Button(onClick = { onCancel() }, enabled = !isResetting) { Text(stringResource(R.string.action_cancel)) }
                }
            }
        }

    /** The subscription's days left, as a trial's when [isTrial]. */
    @JvmStatic fun SubscriptionDaysLabel(days: Long, isTrial: Boolean, composer: Composer, changed: Int) = compose(composer) {
        Text(
            stringResource(if (isTrial) R.string.auth_subscription_trial_days else R.string.auth_subscription_days, days.toInt()),
            color = LocalAppColors.current.textSecondary,
        )
    }

    /**
     * The account page (route 27) on the entry's DeviceLinkViewModel: the account title over the
     * sign-in line, or over "Signed in" once signed in; signed in, the user and this device (as
     * ComposableBlocks kinds 14 and 15 draw them), the subscription's days left when the link status
     * gave them, the account's devices (loadAccountData; a click goes to the removal handler,
     * ActionRunner kind 24, which removes another device and refuses this one, its message shown
     * above the list) and sign-out: LogoutCoroutine's whole sequence (label 2) on the IO dispatcher, as
     * AccountSettingsLoader runs it.
     */
    @Composable
    @JvmStatic fun AccountRoute(modifier: Modifier?) {
        val viewModel: DeviceLinkViewModel = hiltViewModel()
        val session by viewModel.session.collectAsState()
        val state by viewModel.formStateFlow.collectAsState()
        val devices by viewModel.devicesStateFlow.collectAsState()
        val pending = remember { mutableStateOf<Any?>(null) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(session.hasAccessToken) { viewModel.loadAccountData() }
        Column(modifier = modifier.real().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SettingsHeader(stringResource(R.string.account_title), stringResource(if (session.hasAccessToken) R.string.auth_success else R.string.auth_welcome_subtitle))
            if (session.hasAccessToken) {
                DeviceInfoRow(stringResource(R.string.alsario_account_username), session.displayName, currentComposer, 0)
                DeviceInfoRow(stringResource(R.string.alsario_account_device_name), session.deviceName ?: "Android TV", currentComposer, 0)
                state.subscriptionDaysRemaining?.let { SubscriptionDaysLabel(it, state.subscriptionIsTrial, currentComposer, 0) }
                devices.devicesError?.let { Text(it, color = LocalAppColors.current.textSecondary) }
                state.deviceLimitDevices.forEach { device ->
                    DeviceActionRow(device, false, { selected ->
                        ActionRunner(viewModel, (selected as AlsaRioManagedDeviceUi).id, pending, 24)()
                    }, currentComposer, 0)
                }
                Button(onClick = {
                    scope.launch { withContext(Dispatchers.IO) { LogoutCoroutine(viewModel.signOutCoordinator, 2)() } }
                }) { Text(stringResource(R.string.settings_logout)) }
            }
        }
    }
}

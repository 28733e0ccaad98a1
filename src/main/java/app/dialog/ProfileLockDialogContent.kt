/*
 * The body of the profile lock dialog (ProfileLockScreen): the locked profile's name, a digits PIN
 * field, OK and Cancel. OK runs the check the lock screen's view model offers
 * (PinVerifyViewModel.verifyPin) in the screen's scope, one at a time: isVerifying is raised while it
 * runs, each submit counts one attempt, and a result that arrives after the dialog was dismissed (the
 * screen resets the count there) or after a newer submit is dropped. An accepted PIN clears the error
 * and calls onUnlocked; a refused one shows profile_pin_incorrect.
 */
package app.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import app.profile2.PinVerifyViewModel
import app.profile2.UnlockProfile
import app.ui.theme.ThemeColors
import com.alsario.tvv3.domain.model.UserProfile
import com.selvemex.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ProfileLockDialogContent(
    state: UnlockProfile,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    viewModel: PinVerifyViewModel,
    profile: UserProfile,
    onUnlocked: () -> Unit,
    context: Context,
    isVerifying: MutableState<Boolean>,
    pinError: MutableState<String?>,
    attempts: MutableIntState,
) {
    val pin = remember(state) { mutableStateOf("") }
    val submit: () -> Unit = {
        if (!isVerifying.value) {
            isVerifying.value = true
            attempts.intValue += 1
            val attempt = attempts.intValue
            val entered = pin.value
            scope.launch {
                val result = viewModel.verifyPin(profile.id, entered)
                isVerifying.value = false
                if (attempt == attempts.intValue) {
                    if (result.isSuccess) {
                        pinError.value = null
                        onUnlocked()
                    } else {
                        pin.value = ""
                        pinError.value = context.getString(R.string.profile_pin_incorrect)
                    }
                }
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().background(ThemeColors.background).padding(horizontal = 48.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(state.profile.name, color = ThemeColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(pin.value, { pin.value = it.filter(Char::isDigit); pinError.value = null },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword))
            Button(onClick = submit, enabled = !isVerifying.value) { Text(stringResource(R.string.action_ok)) }
            Button(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
        }
        pinError.value?.let { Text(it, color = ThemeColors.accent) }
    }
}

/*
 * Builds a change-password form as a composable column: a title, three password fields and a
 * submit button at the bottom. The caller owns the state: the text and show/hide MutableStates are
 * written by each field's callbacks and read back on recomposition. The validity, enabled and
 * in-progress flags are plain Booleans fixed when the instance is built, so changing them takes a
 * new instance. Each field and the button carries a caller-supplied FocusRequester, so focus can
 * be moved between them from outside.
 */
package settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selvemex.tv.R

// Card content of the account dialog's change-password section.
class AccountPasswordContent(
    private val currentPasswordFocus: FocusRequester,
    private val isNewPasswordValid: Boolean,
    private val newPasswordFocus: FocusRequester,
    private val isConfirmPasswordValid: Boolean,
    private val confirmPasswordFocus: FocusRequester,
    private val changeButtonFocus: FocusRequester,
    private val isChanging: Boolean,
    private val onChangeAction: (String, String) -> Unit,
    private val isChangeEnabled: Boolean,
    private val currentPassword: MutableState<String>,
    private val showCurrentPassword: MutableState<Boolean>,
    private val newPassword: MutableState<String>,
    private val showNewPassword: MutableState<Boolean>,
    private val confirmPassword: MutableState<String>,
    private val showConfirmPassword: MutableState<Boolean>,
) {
    /**
     * Calling the instance like a function emits the form. The column fills the space it is given,
     * with 16dp of padding and 16dp between children.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title uses the same string resource as the button's idle label.
            Text(
                text = stringResource(R.string.account_change_password),
                style = MaterialTheme.typography.titleMedium,
                color = Color.White,
                fontWeight = FontWeight.Bold
            )

            // The current-password field has no error state. Every keystroke is written straight
            // into currentPassword, and the eye toggle flips showCurrentPassword.
            FlatPasswordField(
                value = currentPassword.value,
                onValueChange = { currentPassword.value = it },
                label = stringResource(R.string.account_current_password),
                isVisible = showCurrentPassword.value,
                onVisibilityToggle = { showCurrentPassword.value = !showCurrentPassword.value },
                modifier = Modifier.focusRequester(currentPasswordFocus)
            )

            // The label is the new-password text followed by the min-length text, formatted with
            // 6, in parentheses. The error shows only when the field is non-empty and the caller's
            // flag is false, so an empty field is never flagged. For example, "abc" with
            // isNewPasswordValid false shows the error and "Minimum 6 characters".
            FlatPasswordField(
                value = newPassword.value,
                onValueChange = { newPassword.value = it },
                label = stringResource(
                    R.string.account_new_password
                ) + " (${stringResource(R.string.account_min_length, 6)})",
                isVisible = showNewPassword.value,
                onVisibilityToggle = { showNewPassword.value = !showNewPassword.value },
                isError = newPassword.value.isNotEmpty() && !isNewPasswordValid,
                supportingText = if (newPassword.value.isNotEmpty() && !isNewPasswordValid) {
                    "Minimum 6 characters"
                } else null,
                modifier = Modifier.focusRequester(newPasswordFocus)
            )

            // Follows the same rule as the new-password field: no error while empty, and the error
            // comes only from isConfirmPasswordValid, since this code never compares the two
            // values itself.
            FlatPasswordField(
                value = confirmPassword.value,
                onValueChange = { confirmPassword.value = it },
                label = stringResource(R.string.account_confirm_password),
                isVisible = showConfirmPassword.value,
                onVisibilityToggle = { showConfirmPassword.value = !showConfirmPassword.value },
                isError = confirmPassword.value.isNotEmpty() && !isConfirmPasswordValid,
                supportingText = if (confirmPassword.value.isNotEmpty() && !isConfirmPasswordValid) {
                    // The mismatch message comes from a string resource, unlike the fixed
                    // minimum-length text above.
                    stringResource(R.string.account_passwords_no_match)
                } else null,
                modifier = Modifier.focusRequester(confirmPasswordFocus)
            )

            // Because the column fills its height, this weighted spacer takes all the leftover
            // vertical space and pins the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // The click passes only the current and new password values, not the confirmation.
            // Whether it is enabled depends solely on isChangeEnabled. While isChanging, the icon
            // is dropped, the label switches to the changing text and the loading indicator is on.
            FlatButton(
                onClick = { onChangeAction(currentPassword.value, newPassword.value) },
                enabled = isChangeEnabled,
                modifier = Modifier.fillMaxWidth().focusRequester(changeButtonFocus),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                    disabledContainerColor = Color.Gray.copy(alpha = 0.1f),
                ),
                icon = if (isChanging) null else Icons.Default.Edit,
                text = if (isChanging) stringResource(R.string.account_changing)
                else stringResource(R.string.account_change_password),
                iconTint = MaterialTheme.colorScheme.primary,
                isLoading = isChanging
            )
        }
    }
}

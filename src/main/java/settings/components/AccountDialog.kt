package settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.UserProfile

/**
 * The settings screen's account dialog: the account data with the logout button on the left, the
 * change-password form on the right. A new password needs at least 6 characters and the same text
 * again; the change runs only when the current password is given too.
 */
@Composable
fun AccountDialog(
    userProfile: UserProfile?,
    onChangePassword: (String, String) -> Unit,
    onLogout: () -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean,
) {
    val currentPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    val showCurrent = remember { mutableStateOf(false) }
    val showNew = remember { mutableStateOf(false) }
    val showConfirm = remember { mutableStateOf(false) }
    val focus = remember { List(5) { FocusRequester() } }
    val newValid = newPassword.value.length >= 6
    val confirmValid = confirmPassword.value == newPassword.value
    val password = AccountPasswordContent(
        focus[0], newValid, focus[1], confirmValid, focus[2], focus[3], isLoading,
        onChangePassword, currentPassword.value.isNotBlank() && newValid && confirmValid && !isLoading,
        currentPassword, showCurrent, newPassword, showNew, confirmPassword, showConfirm,
    )
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Color(0xFF161B22))) {
            Column(Modifier.width(720.dp).padding(16.dp)) {
                Row(Modifier.fillMaxWidth().height(420.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Column(Modifier.weight(1f)) { AccountDataContent(userProfile, onLogout, focus[4]) }
                    Column(Modifier.weight(1f)) { password(this) }
                }
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                    Text(stringResource(R.string.account_close))
                }
            }
        }
    }
}

/** A password field with a show/hide toggle and an optional error line. */
@Composable
fun FlatPasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isVisible: Boolean,
    onVisibilityToggle: () -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    supportingText: String? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        isError = isError,
        supportingText = supportingText?.let { { Text(it) } },
        visualTransformation = if (isVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailingIcon = {
            IconButton(onClick = onVisibilityToggle) {
                Icon(if (isVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility, contentDescription = null)
            }
        },
    )
}

/** One line of account data: icon, label and value. */
@Composable
fun UserInfoItem(icon: ImageVector, label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(icon, contentDescription = null, tint = Color.White.copy(alpha = 0.7f), modifier = Modifier.size(18.dp))
        Text("$label: ", color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodyMedium)
        Text(value, color = Color.White, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A flat button with an optional leading icon; while [isLoading] a small spinner takes the icon's place. */
@Composable
fun FlatButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    icon: ImageVector? = null,
    contentColor: Color = Color.White,
    iconTint: Color = contentColor,
    isLoading: Boolean = false,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, shape = RoundedCornerShape(8.dp)) {
        when {
            isLoading -> CircularProgressIndicator(Modifier.size(18.dp), color = iconTint, strokeWidth = 2.dp)
            icon != null -> Icon(icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(18.dp))
        }
        if (isLoading || icon != null) Text(" ")
        Text(text, color = contentColor)
    }
}

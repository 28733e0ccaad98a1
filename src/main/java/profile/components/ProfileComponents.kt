/*
 * Builds the profile screen's device list, quick-action rows, subscription card and the rename and
 * remove device dialogs. Each section wraps a Card around content from a helper whose result is
 * invoked with the card's column scope as receiver. deviceItem owns two flags that decide when its
 * dialogs show. Each dialog clears its flag before handing its result to the caller's callback.
 * devicesSection turns the per-device callbacks into id-based ones, so callers work only with
 * device ids and new names.
 */
package profile.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvemex.tv.domain.model.DeviceInfo
import com.selvemex.tv.domain.model.SubscriptionInfo
import app.ui.theme.AppColors

@Composable
fun deviceItem(info: DeviceInfo, onRemoveDevice: () -> Unit, onRenameDevice: (String) -> Unit) {
    // Both flags are remembered per item so they survive recomposition. The same state objects go
    // to DeviceItemContent as infoDialogState and deleteDialogState, so a write to them there
    // opens the matching dialog below.
    val showRename = remember { mutableStateOf(false) }
    val showRemove = remember { mutableStateOf(false) }
    
    // The current device is tinted with the accent color at 10% alpha; every other device uses the
    // plain item background.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = if (info.isCurrentDevice) 
                AppColors.accent.copy(alpha = 0.1f) else AppColors.deviceItemBackground
        ),
        shape = RoundedCornerShape(8.dp),
        content = {
            DeviceItemContent(
                device = info,
                infoDialogState = showRename,
                deleteDialogState = showRemove
            )(this)
        }
    )
    
    // Confirm and dismiss both clear the flag. Confirm clears it before forwarding the edited
    // name, so the dialog closes whatever the callback then does.
    if (showRename.value) {
        renameDeviceDialog(
            currentName = info.name,
            onConfirm = { newName -> showRename.value = false; onRenameDevice(newName) },
            onDismiss = { showRename.value = false }
        )
    }
    
    // Confirm clears the flag before calling onRemoveDevice, so the dialog is gone on the next
    // recomposition even while the caller is still removing the device.
    if (showRemove.value) {
        removeDeviceDialog(
            deviceName = info.name,
            onConfirm = { showRemove.value = false; onRemoveDevice() },
            onDismiss = { showRemove.value = false }
        )
    }
}

/**
 * The device objects passed back by DevicesSectionContent are reduced to their id. A rename
 * therefore reaches the caller as (id, newName) and a removal as just the id.
 */
@Composable
fun devicesSection(
    devices: List<DeviceInfo>,
    onRemoveDevice: (String) -> Unit,
    onRenameDevice: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        shape = RoundedCornerShape(12.dp),
        content = {
            DevicesSectionContent(
                devices = devices,
                onRemoveDevice = { onRemoveDevice(it.id) },
                onRenameDevice = { device, name -> onRenameDevice(device.id, name) }
            ).invoke(this)
        }
    )
}

@Composable
fun quickActionItem(
    vector: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    highlighted: Boolean = false
) {
    // clickable comes before padding, so the 8dp padding is part of the touch area as well as the
    // spacing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Highlighting changes only this icon and the title to the highlight color; the subtitle
        // and chevron stay secondary. Both icons have a null contentDescription, so the title and
        // subtitle are what accessibility services read.
        Icon(
            imageVector = vector,
            contentDescription = null,
            tint = if (highlighted) AppColors.highlight else AppColors.iconTint,
            modifier = Modifier.size(24.dp)
        )
        
        // weight(1f) gives the text column all width left over after the two icons and the 12dp
        // gaps, which keeps the chevron at the far end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                color = if (highlighted) AppColors.highlight else AppColors.textPrimary,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium
            )
            
            Text(
                text = subtitle,
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = AppColors.textSecondary
        )
    }
}

@Composable
fun quickActionsSection(
    onClearHistory: () -> Unit,
    onExportData: () -> Unit,
    onDeleteAccount: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The three callbacks are passed through unchanged; this wrapper only adds the full-width
    // card, background and 12dp corners.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        shape = RoundedCornerShape(12.dp),
        content = {
            QuickActionsContent(
                onClearHistory = onClearHistory,
                onExportData = onExportData,
                onDeleteAccount = onDeleteAccount
            ).invoke(this)
        }
    )
}

@Composable
fun removeDeviceDialog(deviceName: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same as the cancel button,
    // so neither removes the device.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, content = ButtonStyles.removeConfirmButtonLabel) },
        dismissButton = { TextButton(onClick = onDismiss, content = ButtonStyles.removeCancelButtonLabel) },
        title = ButtonStyles.removeDeviceTitle,
        text = { RemoveDeviceText(deviceName) }
    )
}

@Composable
fun renameDeviceDialog(currentName: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // The field starts from currentName once. remember has no key, so a change to currentName
    // while the dialog is open does not reset what the user has typed.
    val name = remember { mutableStateOf(currentName) }
    
    // The cancel button reuses the remove dialog's cancel label. RenameDeviceButton gets the
    // original name and the live field state, and its result is invoked inside the confirm slot.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { RenameDeviceButton(onConfirm, currentName, name)() },
        dismissButton = { TextButton(onClick = onDismiss, content = ButtonStyles.removeCancelButtonLabel) },
        title = ButtonStyles.renameDeviceTitle,
        text = { OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = ButtonStyles.textFieldLabel, singleLine = true) }
    )
}

@Composable
fun subscriptionCard(
    subscription: SubscriptionInfo,
    onUpgradeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Active and inactive subscriptions get their status color at 10% alpha. The caller's
    // onUpgradeClick is forwarded as SubscriptionCard's onRenewClick.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (subscription.isActive) 
                AppColors.activeStatus.copy(alpha = 0.1f) else AppColors.inactiveStatus.copy(alpha = 0.1f)
        ),
        shape = RoundedCornerShape(12.dp),
        content = {
            SubscriptionCard(
                subscription = subscription,
                onRenewClick = onUpgradeClick
            ).invoke(this)
        }
    )
}

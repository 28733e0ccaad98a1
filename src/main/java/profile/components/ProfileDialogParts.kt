package profile.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppColors
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.SubscriptionInfo

/** Titles, button labels and the name-field label of the profile device dialogs. */
object ButtonStyles {
    val removeDeviceTitle: @Composable () -> Unit = { Text(stringResource(R.string.profile_confirm_delete_device_title)) }
    val renameDeviceTitle: @Composable () -> Unit = { Text(stringResource(R.string.profile_rename_device)) }

    val removeConfirmButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.profile_delete), color = AppColors.error) }
    val removeCancelButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.profile_cancel)) }
    val textFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.profile_device_name)) }
}

/** Icons of the two buttons on a device row: rename (info) and remove. */
object ProgressFractionProvider {
    val infoButtonIcon: @Composable () -> Unit = { Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.profile_rename), tint = AppColors.iconSecondary) }
    val deleteButtonIcon: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.profile_delete_device), tint = AppColors.error) }
}

/** Label of the rename dialog's confirm button. */
object ProfileComponentLambdas {
    val confirmButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.profile_save)) }
}

/** Body of the remove-device dialog: the question, then the device's name. */
@Composable
fun RemoveDeviceText(deviceName: String) {
    Column {
        Text(stringResource(R.string.profile_confirm_delete_device_message))
        Text(deviceName, fontWeight = FontWeight.Bold)
    }
}

/** Content of the subscription card's status badge. */
fun SubscriptionCardContent(info: SubscriptionInfo): @Composable ColumnScope.() -> Unit = {
    SubscriptionStatusLabel(info).invoke(this)
}

/*
 * Renders the connected-devices section as a padded column: a header row with a title and the
 * device count, then one deviceItem call for each entry in devices, in list order. The remove and
 * rename callbacks are bound to each device inside remember. Each row therefore gets lambdas that
 * already carry their DeviceInfo, and those lambdas are rebuilt only when the callback or the
 * device changes. An empty list renders only the header.
 */
package profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.DeviceInfo
import app.ui.theme.AppColors

class DevicesSectionContent(
    private val devices: List<DeviceInfo>,
    private val onRemoveDevice: (DeviceInfo) -> Unit,
    private val onRenameDevice: (DeviceInfo, String) -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Header: section title on the left, device count on the right
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.profile_connected_devices),
                    style = MaterialTheme.typography.titleMedium,
                    color = AppColors.TextPrimary,
                    fontWeight = FontWeight.Bold,
                )
                // The count is devices.size passed into a format string, so a list of three
                // entries fills the placeholder with 3 and an empty list fills it with 0.
                Text(
                    text = stringResource(R.string.profile_devices_count_format, devices.size),
                    style = MaterialTheme.typography.bodyMedium,
                    color = AppColors.TextSecondary,
                )
            }
            for (device in devices) {
                // remember inside a loop is matched by call position, so the device is a key.
                // Without it, a slot reused after the list changes could keep a lambda that
                // removes the device that was there before.
                val clickAction =
                    remember(onRemoveDevice, device) {
                        { onRemoveDevice(device) }
                    }
                // Adapts the two-argument rename callback into a one-argument lambda that takes
                // only the new name, with this loop's device fixed in place.
                val string =
                    remember(onRenameDevice, device) {
                        { newName: String -> onRenameDevice(device, newName) }
                    }
                deviceItem(device, clickAction, string)
            }
        }
    }
}

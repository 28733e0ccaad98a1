/*
 * Builds the content for one device entry: an icon chosen from the device type, the device name
 * with a badge when it is the current device, a last-activity line, and trailing action buttons.
 * DeviceItemContent is a plain function that returns a ColumnScope composable lambda, so its
 * result can go wherever ColumnScope content is expected, such as a Card's content. The two
 * MutableState flags come from the caller and are passed to AuthStateToggle to build the click
 * handlers. The info button is always shown, while the delete button is shown only for devices
 * other than the current one.
 */
package profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.DeviceUnknown
import androidx.compose.material.icons.filled.Laptop
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Tablet
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.DeviceInfo
import com.selvemex.tv.presentation.screens.auth.AuthStateToggle

fun DeviceItemContent(
    device: DeviceInfo,
    infoDialogState: MutableState<Boolean>,
    deleteDialogState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The type is lowercased before matching, so "Tablet" and "TABLET" both give the
            // tablet icon and "Android_TV" gives the TV icon; any value not listed falls through
            // to DeviceUnknown.
            val icon = when (device.type.lowercase()) {
                "mobile", "phone" -> Icons.Default.Phone
                "tablet" -> Icons.Default.Tablet
                "desktop", "computer" -> Icons.Default.Computer
                "laptop" -> Icons.Default.Laptop
                "android_tv", "tv" -> Icons.Default.Tv
                else -> Icons.Default.DeviceUnknown
            }

            // The current device is highlighted with the primary colour; every other device uses
            // the secondary icon colour.
            val iconTint = if (device.isCurrentDevice) AppColors.primary else AppColors.iconSecondary

            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = device.name,
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // The badge appears only for the current device; ProfileCurrentLabelContent is
                    // ColumnScope content, which is the type Card's content slot takes.
                    if (device.isCurrentDevice) {
                        Card(
                            colors = CardDefaults.cardColors(containerColor = AppColors.primary),
                            shape = RoundedCornerShape(4.dp),
                            content = ProfileCurrentLabelContent
                        )
                    }
                }

                // lastActive is passed as the format argument of the last-activity string, so its
                // text appears exactly as given, with no date formatting here.
                Text(
                    text = stringResource(
                        R.string.profile_last_activity,
                        device.lastActive
                    ),
                    color = AppColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // remember has no keys, so the handler built from infoDialogState on first composition
            // is kept across recompositions; the result is cast to a no-argument function because
            // onClick needs that type.
            IconButton(
                onClick = remember { AuthStateToggle(infoDialogState, 16) } as () -> Unit,
                content = ProgressFractionProvider.infoButtonIcon
            )

            // Only devices other than the current one get a delete button, built the same way from
            // deleteDialogState.
            if (!device.isCurrentDevice) {
                IconButton(
                    onClick = remember { AuthStateToggle(deleteDialogState, 17) } as () -> Unit,
                    content = ProgressFractionProvider.deleteButtonIcon
                )
            }
        }
    }
}

/*
 * Draws one device as a row: an icon, then a column holding the device name and a label for its
 * type. The icon's image and tint both come from extension calls on the device's type, so every
 * device of a type looks the same. The label maps four known type strings to localized text and
 * falls back to the raw type. The row keeps no state and has no click handling. A caller builds
 * one instance per device and calls it like a function inside a column, as
 * DeviceRemovalConfirmationContent does.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selvemex.tv.R
import com.selvemex.tv.domain.model.DeviceInfo

class DeviceInfoRow(
    val device: DeviceInfo,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is null, so screen readers skip the icon. The type label
            // below still names the platform.
            Icon(
                imageVector = device.type.platformIcon(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = device.type.platformColor(),
            )

            // The 12dp gap plus the 24dp icon shift the text 36dp from the row's padded start.
            Spacer(Modifier.width(12.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = device.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )

                // The type is lowercased before matching, so "ANDROID" or "Tv" still get the
                // localized strings. An empty type falls to the fallback below and yields an empty
                // label.
                val label =
                    when (device.type.lowercase()) {
                        "android" -> stringResource(R.string.device_management_device_type_android)
                        "ios" -> stringResource(R.string.device_management_device_type_ios)
                        "tv" -> stringResource(R.string.device_management_device_type_tv)
                        "web" -> stringResource(R.string.device_management_device_type_web)
                        // Unknown types show the raw type with its first letter upper-cased.
                        else -> device.type.replaceFirstChar { it.uppercase() }
                    }

                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

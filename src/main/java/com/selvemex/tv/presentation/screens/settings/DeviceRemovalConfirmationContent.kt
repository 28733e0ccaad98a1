/*
 * Builds the body of a device-removal confirmation: a prompt, the affected device in a tinted
 * card, and a warning line beneath it. It has no buttons or callbacks, so the caller must handle
 * confirming or cancelling. The device row is reused from DeviceInfoRow, so it looks the same as
 * elsewhere.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selvemex.tv.R
import com.selvemex.tv.domain.model.DeviceInfo

class DeviceRemovalConfirmationContent(
    val device: DeviceInfo,
) {
    @Composable
    operator fun invoke() {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(R.string.device_management_delete_device_confirm),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )

            Spacer(Modifier.height(16.dp))

            // The card's fill uses the same ARGB value as the warning text, at 10% alpha. This
            // ties the highlighted device visually to the warning.
            Card(
                shape = RoundedCornerShape(12.dp),
                colors =
                    CardDefaults.cardColors(
                        containerColor = Color(0xFFEA4335).copy(alpha = 0.1f),
                    ),
            ) {
                // Inside Card the receiver is a ColumnScope, which is passed on to meet invoke's
                // parameter.
                DeviceInfoRow(device).invoke(this)
            }

            Spacer(Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.device_management_delete_device_warning),
                color = Color(0xFFEA4335),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/*
 * Draws the top bar of the device-management screen: a title and a line of registered versus
 * allowed devices, between a leading and a trailing icon button. Both actions are callbacks from
 * the caller, passed straight to onClick. All inputs are vals, so the count only changes when a
 * new header is built with new numbers.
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selvemex.tv.R

class DeviceManagementHeader(
    val leadingAction: () -> Unit,
    val trailingAction: () -> Unit,
    val registeredCount: Int,
    val maxDevices: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading and trailing buttons are both 48dp. Their icons come from the shared
            // headerLeadingIcon and headerTrailingIcon lambdas, invoked with the current composer.
            IconButton(
                onClick = leadingAction,
                modifier = Modifier.size(48.dp),
                content = { SettingsComposableLambdas.headerLeadingIcon.invoke(currentComposer, 0) },
            )

            Spacer(Modifier.width(16.dp))

            // weight(1f) lets the text column take all the width left after the two buttons and
            // the spacer. That pushes the trailing button to the far edge. Without it, the
            // trailing button would sit right after the text.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The text colors are fixed whites, not theme colors, unlike the theme-based
                // colors in DeviceInfoRow.
                Text(
                    text = stringResource(R.string.device_management_title),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )

                // The arguments go in as registeredCount, then maxDevices. With 3 and 5, the
                // resource gets 3 as its first placeholder and 5 as its second, so the resource's
                // placeholder order must match.
                Text(
                    text =
                        stringResource(
                            R.string.devices_registered_count,
                            registeredCount,
                            maxDevices,
                        ),
                    color = Color.White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            IconButton(
                onClick = trailingAction,
                modifier = Modifier.size(48.dp),
                content = { SettingsComposableLambdas.headerTrailingIcon.invoke(currentComposer, 0) },
            )
        }
    }
}

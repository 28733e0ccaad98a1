/*
 * Lays out one device as a single row: a tinted platform icon tile, a weighted text column holding
 * the name, an optional current-device badge, a localized type and a last-activity line, and a
 * delete button for removable devices that are not current. Icon and colors come from DeviceStyles
 * keyed by the raw device.type, while the type label is picked here by a lowercase match. The
 * button only invokes onRemove, so whatever removal follows is up to the supplied lambda.
 * DeviceListItems builds one instance per list item and invokes it inside a Column.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.DeviceInfo
import app.ui.theme.AppColors

/** Card content for one `DeviceInfo` row (icon, name, current-device badge, type, last activity, optional Remove). */
class DeviceCardContent(
    val device: DeviceInfo,
    val canRemove: Boolean,
    val onRemove: () -> Unit,
) {
    /**
     * A ColumnScope extension, so callers must run it within column content, as in
     * with(DeviceCardContent(...)) { invoke() }; it emits one full-width Row.
     */
    @Composable
    fun ColumnScope.invoke() {
        val device = device
        val canRemove = canRemove
        val onRemove = onRemove
                // 20dp padding on every side; vertical centering keeps the 56dp tile, the text
                // column and the 40dp button on one center line.
                Row(modifier = Modifier.fillMaxWidth().padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The tile background is the platform color at 20% alpha behind the icon drawn
                    // in the same color at full strength, so both always match for a given type.
                    Box(
                        modifier = Modifier.size(56.dp).background(DeviceStyles.platformColor(device.type).copy(alpha = 0.2f), RoundedCornerShape(14.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A null contentDescription marks the icon as decorative; the type is
                        // spelled out in text beside it.
                        Icon(
                            imageVector = DeviceStyles.platformIcon(device.type),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = DeviceStyles.platformColor(device.type),
                        )
                    }

                    Spacer(modifier = Modifier.width(16.dp))

                    // Device info
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The enclosing column is weighted 1f, so it takes whatever width the
                        // tile, the gap and the optional button leave, which bounds the name row.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // One line only, cut with an ellipsis when it does not fit the width
                            // left to it.
                            Text(
                                text = device.name,
                                style = MaterialTheme.typography.titleMedium,
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // The badge appears only for the device flagged as current; the same
                            // flag also hides the delete button, so this card never offers to
                            // remove the current device.
                            if (device.isCurrentDevice) {
                                Spacer(modifier = Modifier.width(8.dp))
                                // A card used as a pill: 8dp corners over the label color at 20%
                                // alpha, with the text drawn in the full label color.
                                Card(
                                    shape = RoundedCornerShape(8.dp),
                                    colors = CardDefaults.cardColors(containerColor = AppColors.label.copy(alpha = 0.2f)),
                                ) {
                                    Text(
                                        stringResource(R.string.current_device_label),
                                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                        color = AppColors.label,
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        // Lowercasing means "Android" and "ANDROID" both hit the android string;
                        // an unknown type such as "desktop" falls back to its raw text with the
                        // first character uppercased, giving "Desktop". The color is still looked
                        // up with the original, unlowercased type.
                        Text(
                            text =
                                when (device.type.lowercase()) {
                                    "android" -> stringResource(R.string.device_management_device_type_android)
                                    "ios" -> stringResource(R.string.device_management_device_type_ios)
                                    "tv" -> stringResource(R.string.device_management_device_type_tv)
                                    "web" -> stringResource(R.string.device_management_device_type_web)
                                    else -> device.type.replaceFirstChar { it.uppercase() }
                                },
                            style = MaterialTheme.typography.bodyMedium,
                            color = DeviceStyles.platformColor(device.type),
                        )
                        // lastActive is a preformatted string classified by substring, checked in
                        // order: anything containing "ago" gets no prefix, otherwise anything
                        // containing an uppercase "T" gets the localized last-active prefix, and
                        // everything else is shown without one. For example "Today" has no "ago"
                        // but contains "T", so it is prefixed.
                        val lastActiveDisplay =
                            when {
                                // A value holding both "ago" and "T" lands here, because this
                                // branch is tested first.
                                device.lastActive.contains("ago") -> DeviceStyles.dropTimeSuffix(device.lastActive)
                                device.lastActive.contains("T") ->
                                    "${stringResource(R.string.device_management_last_active_prefix)} ${DeviceStyles.dropTimeSuffix(device.lastActive)}"
                                else -> DeviceStyles.dropTimeSuffix(device.lastActive)
                            }
                        // White at 60% alpha, dimmer than the full-white name above it.
                        Text(
                            text = lastActiveDisplay,
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.White.copy(alpha = 0.6f),
                        )
                    }

                    // Actions
                    if (!device.isCurrentDevice && canRemove) {
                        // Shown only when the row is not the current device and the list allows
                        // removal; clicking just calls onRemove and shows no confirmation here.
                        IconButton(
                            onClick = { onRemove() },
                            modifier = Modifier.size(40.dp).background(Color(0xFFEA4335).copy(alpha = 0.1f), RoundedCornerShape(10.dp)),
                        ) {
                            // The tint is the same color the button's 10% alpha background uses.
                            Icon(Icons.Default.Delete, contentDescription = null, tint = Color(0xFFEA4335), modifier = Modifier.size(20.dp))
                        }
                    }
                }
    }
}

/*
 * Data for one settings card: an id, title and subtitle text, an icon and a color.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class SettingsCardItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val color: Color
)

package com.selvemex.tv.presentation.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material.icons.filled.Tv
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Look of a registered device by its platform ("android", "ios", "tv", "web", any case), and the
 * last-active text without its time of day.
 */
object DeviceStyles {
    fun platformColor(type: String): Color = when (type.lowercase()) {
        "android" -> Color(0xFF3DDC84)
        "ios" -> Color(0xFF8E8E93)
        "tv" -> Color(0xFF58A6FF)
        "web" -> Color(0xFFF0883E)
        else -> Color(0xFFA371F7)
    }

    fun platformIcon(type: String): ImageVector = when (type.lowercase()) {
        "android" -> Icons.Default.PhoneAndroid
        "ios" -> Icons.Default.PhoneIphone
        "tv" -> Icons.Default.Tv
        "web" -> Icons.Default.Computer
        else -> Icons.Default.Devices
    }

    /** "2024-05-01T10:20:30Z" gives "2024-05-01"; text without a "T" is kept whole. */
    fun dropTimeSuffix(lastActive: String): String = lastActive.substringBefore('T')
}

fun String.platformColor(): Color = DeviceStyles.platformColor(this)

fun String.platformIcon(): ImageVector = DeviceStyles.platformIcon(this)

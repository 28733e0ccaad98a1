package app.player.controls

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Close icon for settings dialog
 */
val SettingsDialogCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close",
        tint = Color.White.copy(alpha = 0.7f)
    )
}

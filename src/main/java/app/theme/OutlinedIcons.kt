/*
 * The outlined icons the settings rows draw: delayIcon marks a delay (the focused poster's expand
 * delay).
 */
package app.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.ui.graphics.vector.ImageVector

object OutlinedIcons {
    fun delayIcon(): ImageVector = Icons.Outlined.Timer
}

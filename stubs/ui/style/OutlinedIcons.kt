/*
 * Stands in for androidx.compose.material.icons.Icons.Outlined under the name the compiled screens
 * use: add() is Icons.Outlined.Add.
 */
package ui.style

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.ui.graphics.vector.ImageVector

object OutlinedIcons {
    @JvmStatic fun add(): ImageVector = Icons.Outlined.Add
}

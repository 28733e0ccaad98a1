/*
 * Stands in for androidx.compose.material.icons getters under the name the sidebar calls (package
 * shortened): anime is Icons.Filled.Animation, the library's ImageVector.
 */
package app.descriptor2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Animation
import androidx.compose.ui.graphics.vector.ImageVector

object ExtraIcons {
    @JvmStatic fun anime(): ImageVector = Icons.Filled.Animation
}

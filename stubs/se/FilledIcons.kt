/*
 * Stands in for androidx.compose.material.icons getters under the name the sidebar calls (package
 * shortened): kids is Icons.Filled.ChildCare, the library's ImageVector.
 */
package se

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.ui.graphics.vector.ImageVector

object FilledIcons {
    @JvmStatic fun kids(): ImageVector = Icons.Filled.ChildCare
}

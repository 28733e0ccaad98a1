/*
 * Stands in for androidx.compose.material.icons getters under the name the sidebar calls (package
 * shortened): live is Icons.Filled.LiveTv, events Icons.Filled.Event. Each returns the library's
 * ImageVector.
 */
package se

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.ui.graphics.vector.ImageVector

object DownloadIcons {
    @JvmStatic fun live(): ImageVector = Icons.Filled.LiveTv
    @JvmStatic fun events(): ImageVector = Icons.Filled.Event
}

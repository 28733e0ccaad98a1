/*
 * Icons the sidebar and the blocked-policy screen draw, as getters over the Material icon set:
 * blocked for a refused security policy, series for series categories, other for categories
 * without an icon of their own.
 */
package app.broadcast

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Tv
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    @JvmStatic fun blocked(): ImageVector = Icons.Filled.Block

    @JvmStatic fun series(): ImageVector = Icons.Filled.Tv

    @JvmStatic fun other(): ImageVector = Icons.Filled.Category
}

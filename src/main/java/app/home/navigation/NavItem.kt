/*
 * Holds one navigation entry's id, label, two icons and badge flag.
 */
package app.home.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class NavItem(
    val id: String,
    val label: String,
    val icon: ImageVector,
    val iconFilled: ImageVector,
    val showBadge: Boolean,
)

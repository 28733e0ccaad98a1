/*
 * An icon to draw: the vector CardContentFunction's icon variant tints and draws.
 */
package app.iconmodel

import androidx.compose.ui.graphics.vector.ImageVector

class IconSpec(val icon: ImageVector)

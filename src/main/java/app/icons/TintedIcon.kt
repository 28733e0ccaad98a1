/*
 * A vector icon drawn in one tint, without a content description (the card it sits in carries the
 * text).
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.Icon

@Composable
fun TintedIcon(icon: ImageVector, tint: Color) {
    Icon(imageVector = icon, contentDescription = null, tint = tint)
}

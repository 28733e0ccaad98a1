/*
 * A composable icon slot picks between a painter and an image vector, passes badge as the content
 * description and sizes the icon by mode.
 */
package app.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Icon shown inside an icon button: the painter when one is given, otherwise the vector. */
public class IconButtonContent(
    private val primary: Painter?,
    private val badge: String?,
    private val secondary: ImageVector?,
    private val mode: Int,
) {

    @Composable
    public operator fun invoke(box: BoxScope) {
        when (mode) {
            // Mode 0 uses a 22 dp painter or a 24 dp vector and draws nothing when both are null.
            0 -> {
                val modifier = Modifier.Companion
                if (primary != null) {
                    // primary is a private val, so the null check smart-casts it and the local
                    // copy only names it for the Icon call.
                    val painter = primary
                    val contentDescription = badge
                    val modifier2 = modifier.size(22.dp)
                    Icon(painter, contentDescription, modifier2)
                } else if (secondary != null) {
                    val imageVector = secondary
                    val contentDescription2 = badge
                    val modifier3 = modifier.size(24.dp)
                    Icon(imageVector, contentDescription2, modifier3)
                }
            }
            else -> {
                // Other modes enlarge both icons, using 24 dp for the painter and 28 dp for the
                // vector.
                val modifier = Modifier.Companion
                if (primary != null) {
                    val painter = primary
                    val contentDescription = badge
                    val modifier2 = modifier.size(24.dp)
                    Icon(painter, contentDescription, modifier2)
                } else {
                    // Without a painter the vector is required here, and a null secondary throws
                    // NullPointerException.
                    val imageVector = secondary!!
                    val contentDescription2 = badge
                    val modifier3 = modifier.size(28.dp)
                    Icon(imageVector, contentDescription2, modifier3)
                }
            }
        }
    }
}

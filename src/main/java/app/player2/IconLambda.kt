/*
 * Returns content for a BoxScope that draws the given icon with no content description. Variant 0
 * keeps Icon's default size; any other value, negative ones included, fixes it at 16 dp.
 */
package app.player2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon

internal fun IconLambda(
    icon: ImageVector,
    variant: Int,
): @Composable BoxScope.() -> Unit = {
    when (variant) {
        0 -> {
            Icon(
                imageVector = icon,
                contentDescription = null,
            )
        }
        else -> {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

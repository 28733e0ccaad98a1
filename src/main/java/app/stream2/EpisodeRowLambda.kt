/*
 * One callable object whose variant chooses its role: a draw callback for a DrawScope, or a
 * lazy-list builder that reuses the same brush.
 */
package app.stream2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.catalog3.ItemsRenderer

// Variants 0 and 1 paint the brush behind content; 2 to 4 fill a row with 7, 6 or 5 items
internal class EpisodeRowLambda(val item: Brush, val variant: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        // Variants 0 and 1 expect a DrawScope and the others a LazyListScope. Passing the wrong
        // receiver makes the cast throw ClassCastException.
        when (variant) {
            0 -> {
                (obj as DrawScope).drawRect(item)
            }
            1 -> {
                (obj as DrawScope).drawRect(item)
            }
            2 -> {
                val listScope = obj as LazyListScope
                listScope.items(7) { index -> ItemsRenderer(item, 2)(this, index) }
            }
            3 -> {
                val listScope = obj as LazyListScope
                listScope.items(6) { index -> ItemsRenderer(item, 1)(this, index) }
            }
            else -> {
                val listScope = obj as LazyListScope
                listScope.items(5) { index -> ItemsRenderer(item, 0)(this, index) }
            }
        }
    }
}

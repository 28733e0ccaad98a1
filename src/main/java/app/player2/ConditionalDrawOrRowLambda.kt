/*
 * One callback type serves two uses, chosen by kind. Kind 0 paints three layered rects into a
 * DrawScope, and any other kind adds track rows to a LazyListScope. content and overlay are cast
 * per kind, so their types must match it.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.settings2.TrackListItem
import app.settings2.TrackListRow

class ConditionalDrawOrRowLambda(
    val kind: Int,
    val highlightColor: Color,
    val content: Any,
    val overlay: Any,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val backBrush = content as Brush
                val frontBrush = overlay as Brush
                val scope: DrawScope = obj as DrawScope
                // The order is back brush, then the optional highlight colour, then the front
                // brush, so the front layer covers the others.
                scope.drawRect(backBrush)
                // The highlight layer is only drawn when it is not fully transparent.
                if (highlightColor.alpha > 0f) scope.drawRect(highlightColor)
                scope.drawRect(frontBrush)
            }
            else -> {
                val options = content as List<TrackListItem>
                val onSelect = overlay as (Any?) -> Unit
                val style: LazyListScope = obj as LazyListScope
                // Keys come from IndexedKeyMapper over the same list. Each row gets the highlight
                // colour and the select callback.
                style.items(
                    count = options.size,
                    key = IndexedKeyMapper(7, options),
                ) { index ->
                    TrackListRow(options[index], highlightColor, onSelect)
                }
            }
        }
    }
}

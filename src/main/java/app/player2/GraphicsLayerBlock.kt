/*
 * Applies two float states to a graphics layer as alpha and uniform scale, serving as a layer
 * block. The states are read inside invoke, not at construction, so each run picks up their
 * current values.
 */
package app.player2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

// Variants 0 and 1 take alpha from the first state and scale from the second; other variants swap them.
class GraphicsLayerBlock(
    val first: State<Float>,
    val second: State<Float>,
    val variant: Int
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        val s = graphicsLayerScope
        when (variant) {
            0 -> {
                s.alpha = first.value
                s.scaleX = second.value
                s.scaleY = second.value
            }
            1 -> {
                s.alpha = first.value
                s.scaleX = second.value
                s.scaleY = second.value
                // Only variant 1 scales from the top-left corner, and the others keep the default
                // center origin.
                s.transformOrigin = TransformOrigin(0f, 0f)
            }
            else -> {
                // Both axes take the same value, so scaling never distorts the layer.
                s.scaleX = first.value
                s.scaleY = first.value
                s.alpha = second.value
            }
        }
    }
}

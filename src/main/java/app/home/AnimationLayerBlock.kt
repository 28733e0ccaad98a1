/*
 * Holds one animated State and a variant number and acts as a single lambda for several Compose
 * modifiers. Each call reads the state's current value and applies one effect, chosen by variant,
 * to the receiver: alpha, scale, a left-to-right clip, or a computed offset. The receiver's
 * runtime type must match the variant, because every branch casts it unchecked.
 */
package app.home

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class AnimationLayerBlock(animatedValue: State<*>, variant: Int) : (Any?) -> Any {
    /**
     * Fixed at construction and checked on every call. Values with no branch of their own fall
     * through to plain alpha.
     */
    private val variant: Int
    /**
     * Read on each invocation rather than cached, so the effect follows the animation frame by
     * frame. Numeric branches require a Number and variant 9 requires a Dp; anything else throws
     * ClassCastException.
     */
    private val animatedValue: State<*>

    override fun invoke(receiver: Any?): Any {
        when (variant) {
            0 -> {
                val layer = receiver as GraphicsLayerScope
                layer.alpha = (animatedValue.value as Number).toFloat()
            }
            1 -> {
                val layer = receiver as GraphicsLayerScope
                // Inverted fade. A value of 0.25 gives alpha 0.75.
                layer.alpha = 1f - (animatedValue.value as Number).toFloat()
            }
            2 -> {
                val layer = receiver as GraphicsLayerScope
                layer.alpha = (animatedValue.value as Number).toFloat()
            }
            3 -> {
                val layer = receiver as GraphicsLayerScope
                layer.alpha = (animatedValue.value as Number).toFloat()
            }
            4 -> {
                val layer = receiver as GraphicsLayerScope
                layer.alpha = (animatedValue.value as Number).toFloat()
            }
            5 -> {
                val layer = receiver as GraphicsLayerScope
                layer.alpha = (animatedValue.value as Number).toFloat()
            }
            6 -> {
                // Draws only the left part of the content, as wide as the animated fraction
                val drawScope = receiver as ContentDrawScope
                // A value of 0.5 on a 400px-wide draw area keeps the left 200px.
                val visibleWidth = (animatedValue.value as Number).toFloat() * drawScope.size.width
                // At zero or negative width nothing is drawn, so the content is hidden entirely.
                if (visibleWidth > 0f) {
                    drawScope.clipRect(0f, 0f, visibleWidth, drawScope.size.height) {
                        drawScope.drawContent()
                    }
                }
            }
            7 -> {
                val layer = receiver as GraphicsLayerScope
                layer.alpha = (animatedValue.value as Number).toFloat()
            }
            8 -> {
                val layer = receiver as GraphicsLayerScope
                layer.scaleX = (animatedValue.value as Number).toFloat()
                layer.scaleY = (animatedValue.value as Number).toFloat()
            }
            9 -> {
                val density = receiver as Density
                // The only branch with a real result. x is a fixed 14dp and y is the animated Dp
                // plus 16dp, so 4dp gives 20dp, converted to whole pixels at this density.
                return with(density) {
                    IntOffset(14.dp.roundToPx(), ((animatedValue.value as Dp) + 16.dp).roundToPx())
                }
            }
            10 -> {
                val layer = receiver as GraphicsLayerScope
                // Inverted progress drives both fade and shrink. A value of 0.5 gives alpha 0.5
                // and scale 0.95, and a value of 1 gives alpha 0 and scale 0.9.
                val progressValue = 1f - (animatedValue.value as Number).toFloat()
                layer.alpha = progressValue
                val scale = progressValue * 0.1f + 0.9f
                layer.scaleX = scale
                layer.scaleY = scale
                // Anchors the shrink at the top-left corner, so the layer contracts toward it
                // rather than toward its center.
                layer.transformOrigin = TransformOrigin(0f, 0f)
            }
            11 -> {
                val layer = receiver as GraphicsLayerScope
                layer.scaleX = (animatedValue.value as Number).toFloat()
                layer.scaleY = (animatedValue.value as Number).toFloat()
            }
            12 -> {
                val layer = receiver as GraphicsLayerScope
                layer.scaleX = (animatedValue.value as Number).toFloat()
                layer.scaleY = (animatedValue.value as Number).toFloat()
            }
            else -> {
                (receiver as GraphicsLayerScope).alpha = (animatedValue.value as Number).toFloat()
            }
        }
        // Every branch except the offset variant yields Unit.
        return Unit
    }

    init {
        this.variant = variant
        this.animatedValue = animatedValue
    }
}

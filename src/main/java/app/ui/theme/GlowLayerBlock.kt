/*
 * Sets the layer shadow for the focus glow: the fixed glow elevation while focused and none
 * otherwise, with both shadow colors tinted at the animated alpha.
 */
package app.ui.theme

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Apply subtle shadow glow that animates with focus
 */
internal class GlowLayerBlock(private val elevated: Boolean, private val glowColor: Color, private val glowAlphaState: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        with(scope) {
            shadowElevation = if (elevated) FocusDimens.glowElevation.toPx() else 0f
            // Read during the layer pass, so each alpha frame applies without building a new
            // block.
            val glowAlpha = glowAlphaState.value
            ambientShadowColor = glowColor.copy(alpha = glowAlpha)
            spotShadowColor = glowColor.copy(alpha = glowAlpha)
        }
    }
}

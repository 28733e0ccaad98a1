/*
 * Stands in for androidx.compose.ui.graphics.GraphicsLayerScope (the receiver of
 * Modifier.graphicsLayer) under its shortened name: holds the library's scope; p(shape) sets the
 * layer's shape, f(flag) its clip, h(strategy) its compositing strategy, d(value) its alpha (as a neighbouring
 * file, ComposeBlock, shows) and y(value) its translationY (assumed: no caller names it; only
 * SwitchLambda kind 20 and GraphicsStyleLambda, which no job reaches, call it).
 */
package w1

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import h0.real

class o0_2(@JvmField val scope: GraphicsLayerScope) : GraphicsLayerScope by scope {
    /** compositingStrategy = the library's strategy for its int (0 Auto, 1 Offscreen, 2 ModulateAlpha) */
    fun h(strategy: Int) {
        scope.compositingStrategy = when (strategy) {
            1 -> CompositingStrategy.Offscreen
            2 -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
    }

    fun p(shape: Shape) {
        scope.shape = shape.real()
    }

    fun f(clip: Boolean) {
        scope.clip = clip
    }

    /** alpha = value */
    fun d(value: Float) {
        scope.alpha = value
    }

    /** translationY = value */
    fun y(value: Float) {
        scope.translationY = value
    }
}

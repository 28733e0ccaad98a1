/*
 * Applies an animatable's current value either to a graphics layer or to a draw scope, as chosen
 * by variant.
 */
package app.profile2

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class GraphicsStyleLambda(
  val animatable: Animatable<*, *>,
  val variant: Int
) : (Any?) -> Unit {
  override fun invoke(obj: Any?) {
    when (variant) {
      // Variants 0 and 1 read the value as a Number. Any other variant reads it as a Color and
      // fills the DrawScope, so obj must match the variant or the cast throws.
      0, 1 -> (obj as GraphicsLayerScope).y((this.animatable.value as Number).toFloat())
      else -> (obj as DrawScope).drawRect(color = this.animatable.value as Color)
    }
  }
}

/*
 * A single callback type switches on mode and casts its argument and payload to match, so each
 * mode expects a specific pair of types and throws ClassCastException on a mismatch. The drawing
 * modes return Unit while mode 1 returns a Boolean, which is why the result type is Any.
 */
package app.detail

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.net.ErrorReportDeduplicator

/**
 * Shared single-argument callback.
 *
 * Mode 0 draws a stroked circle, mode 1 tells whether a timestamped entry is at least the
 * store's maximum age old, other modes draw a panel with a row of bars scrolled by a state value.
 */
public class CanvasRenderer(
    private val mode: Int,
    private val variant: Long,
    private val payload: Any,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        return when (mode) {
            0 -> {
                val scope = arg as DrawScope
                val pathEffect = payload as PathEffect
                // The stroke width is converted from dp inside the draw scope so it follows the
                // current density.
                val stroke = with(scope) { Stroke(width = 2.dp.toPx(), pathEffect = pathEffect) }
                // variant is reinterpreted as Compose's packed colour value.
                scope.drawCircle(color = Color(variant.toULong()), style = stroke)
                Unit
            }
            1 -> {
                val store = payload as ErrorReportDeduplicator
                val entry = arg as Map.Entry<*, *>
                val value = entry.value as Number
                // Age is variant minus the entry's stored number: with variant 5000, a stored 2000
                // and maxAge 3000, the test is 3000 >= 3000, so the result is true.
                variant - value.toLong() >= store.maxAge
            }
            else -> {
                val scope = arg as DrawScope
                val state = payload as State<*>
                val width = scope.size.width
                val height = scope.size.height
                val left = width * 0.05f
                val top = 0.06f * height
                val bottomGap = 0.62f * height
                val corner = 0.05f * height
                // Bars sit just below the panel: with height 100, top 6 plus panel 62 plus corner
                // 5 puts them at y 73.
                val groundY = top + bottomGap + corner
                val barW = height * 0.24f
                val spacing = 1.45f * barW
                val accent = Color(variant.toULong())
                val near = accent.copy(alpha = 0.38f)
                scope.drawRoundRect(
                    color = near,
                    topLeft = Offset(left, top),
                    size = Size(width - 2.0f * left, bottomGap),
                    cornerRadius = CornerRadius(corner, corner),
                )
                val shift = (state.value as Number).toFloat()
                val step = spacing + width * 0.03f
                // Scrolling moves all bars left by 2.2 steps per unit of state, so with step 40
                // and state 1 the travel is 88.
                val travel = shift * step * 2.2f
                repeat(9) { i ->
                    val x = i * step + left - travel
                    // only bars that are at least partly visible are drawn
                    if (x + spacing > -spacing && x < width + spacing) {
                        // Every third bar starting at index 1 (indices 1, 4 and 7) gets the
                        // stronger alpha.
                        val tint = if (i % 3 == 1) accent.copy(alpha = 0.46f) else accent.copy(alpha = 0.28f)
                        val radius = height * 0.03f
                        scope.drawRoundRect(
                            color = tint,
                            topLeft = Offset(x, groundY),
                            size = Size(spacing, barW),
                            cornerRadius = CornerRadius(radius, radius),
                        )
                    }
                }
                Unit
            }
        }
    }
}

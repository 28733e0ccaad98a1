/*
 * Draws a brush behind content at an alpha read from state. Case 0 registers a draw-behind block
 * on a CacheDrawScope, and that block is a second instance of this class with caseIndex 1, which
 * draws on each DrawScope call.
 */
package app.detail

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class BehindAlphaDrawer(
    private val alphaState: State<Number>,
    private val brush: w1.g_2,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = obj as CacheDrawScope
                // the same class serves as the draw-behind block
                return scope.onDrawBehind(BehindAlphaDrawer(alphaState, brush, 1) as DrawScope.() -> Unit)
            }
            else -> {
                val scope = obj as DrawScope
                val state = alphaState
                // Nothing is drawn when alpha is zero or negative. The next expression splits the
                // 64-bit value from scope.c() into two 32-bit halves, reads each as a Float,
                // truncates it toward zero (120.8 becomes 120) and rejoins them, masking the low
                // half so a negative int cannot sign-extend into the high half.
                if (state.value.toFloat() > 0.0f) {
                    // draw size packed as whole-number width and height
                    val size = (Float.fromBits((scope.c() shr 32).toInt()).toInt().toFloat().toRawBits().toLong() shl 32) or
                        (Float.fromBits((scope.c() and 0xffffffffL).toInt()).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                    val alpha = state.value.toFloat()
                    DrawScope.v(scope, brush, 0L, size, alpha, null, 1, 462)
                }
                return Unit
            }
        }
    }
}

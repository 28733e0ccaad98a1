/*
 * Stands in for androidx.compose.ui.util.MathHelpersKt under its shortened name: s is
 * lerp(start, stop, fraction) on floats (the checkbox mark's gravitated points); hands on to the
 * library's own function.
 */
package i

import androidx.compose.ui.util.lerp

object a0_2 {
    @JvmStatic fun s(start: Float, stop: Float, fraction: Float): Float = lerp(start, stop, fraction)
}

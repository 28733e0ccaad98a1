/*
 * Stands in for androidx.compose.material3's LocalTypography under its shortened name: a
 * composition local whose value is the Typography stand-in y0.q1_2 over the library's typography
 * in effect.
 */
package y0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object r1_2 {
    @JvmField val a: ProvidableCompositionLocal<q1_2> =
        compositionLocalWithComputedDefaultOf { q1_2(p5.M3Locals.typography().currentValue) }
}

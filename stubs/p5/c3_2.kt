/*
 * Stands in for androidx.tv.material3's LocalTypography under its shortened name (not served
 * here): a composition local whose value is the tv Typography stand-in (p5.b3_2) built from
 * androidx.compose.material3's typography in effect, unless one is provided.
 */
package p5

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object c3_2 {
    @JvmField val a: ProvidableCompositionLocal<b3_2> =
        compositionLocalWithComputedDefaultOf { b3_2(M3Locals.typography().currentValue) }
}

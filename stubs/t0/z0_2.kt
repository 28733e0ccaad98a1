/*
 * Stands in for androidx.compose.foundation.text.selection's TextSelectionColorsKt under its
 * shortened name: a is LocalTextSelectionColors, its value handed over as a y0_2.
 */
package t0

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object z0_2 {
    @JvmField val a: ProvidableCompositionLocal<y0_2> =
        compositionLocalWithComputedDefaultOf { y0_2(LocalTextSelectionColors.currentValue) }
}

/*
 * Stands in for androidx.compose.ui.platform's composition locals under one shortened class:
 * LocalDensity (h, whose value is the Density stand-in m3.c_2), LocalLayoutDirection (n),
 * LocalFontFamilyResolver (k, whose value is the resolver stand-in e3.k_2) and LocalWindowInfo (t, whose
 * value is the WindowInfo stand-in w1_2).
 */
package q2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object l1_2 {
    @JvmField val h: ProvidableCompositionLocal<m3.c_2> =
        compositionLocalWithComputedDefaultOf { m3.c_2(LocalDensity.currentValue) }
    @JvmField val n: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    @JvmField val k: ProvidableCompositionLocal<e3.k_2> =
        compositionLocalWithComputedDefaultOf { e3.k_2(androidx.compose.ui.platform.LocalFontFamilyResolver.currentValue) }
    /** LocalWindowInfo, its value handed over as a w1_2. */
    @JvmField val t: ProvidableCompositionLocal<r2> =
        compositionLocalWithComputedDefaultOf { w1_2(androidx.compose.ui.platform.LocalWindowInfo.currentValue) }
}

/*
 * Stands in for androidx.compose.foundation's LocalOverscrollConfiguration under a shortened
 * class: a is a composition local computed from the library's own local, its value wrapped as the
 * configuration stand-in u.j1_2 (null where the library's is null).
 */
package u

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

@OptIn(ExperimentalFoundationApi::class)
@Suppress("DEPRECATION")
object k1_2 {
    @JvmField val a: ProvidableCompositionLocal<j1_2?> =
        compositionLocalWithComputedDefaultOf { LocalOverscrollConfiguration.currentValue?.let { j1_2(it) } }
}

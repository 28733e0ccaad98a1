/*
 * Stands in for androidx.compose.ui.semantics.SemanticsProperties under its shortened name: c is
 * the library's ProgressBarRangeInfo key, i its Disabled key, v its VerticalScrollAxisRange key.
 */
package x2

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

object u_2 {
    @JvmField val c: SemanticsPropertyKey<ProgressBarRangeInfo> = SemanticsProperties.ProgressBarRangeInfo
    @JvmField val i: SemanticsPropertyKey<Unit> = SemanticsProperties.Disabled
    @JvmField val v: SemanticsPropertyKey<androidx.compose.ui.semantics.ScrollAxisRange> = SemanticsProperties.VerticalScrollAxisRange
}

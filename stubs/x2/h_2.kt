/*
 * Stands in for androidx.compose.ui.semantics.ProgressBarRangeInfo's companion under its shortened
 * name: c is the library's Indeterminate value.
 */
package x2

import androidx.compose.ui.semantics.ProgressBarRangeInfo

object h_2 {
    @JvmField val c: ProgressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
}

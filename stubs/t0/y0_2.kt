/*
 * Stands in for androidx.compose.foundation.text.selection.TextSelectionColors under its shortened
 * name: a holder over the library's colours as packed values (a handleColor, b backgroundColor),
 * handed over by t0.z0_2.a.
 */
package t0

import androidx.compose.foundation.text.selection.TextSelectionColors

class y0_2(@JvmField val colors: TextSelectionColors) {
    @JvmField val a: Long = colors.handleColor.value.toLong()

    @JvmField val b: Long = colors.backgroundColor.value.toLong()
}

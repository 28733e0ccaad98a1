/*
 * Stands in for androidx.compose.ui.graphics.BlendModeColorFilter under its shortened name: a the
 * packed colour, b the blend mode's value; filter is the library's colour filter.
 */
package w1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter

class n_2(@JvmField val a: Long, @JvmField val b: Int) {
    val filter: ColorFilter
        get() = ColorFilter.tint(colorOf(a), if (b == 5) BlendMode.SrcIn else BlendMode.SrcOver)
}

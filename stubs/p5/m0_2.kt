/*
 * Stands in for androidx.tv.material3's FilterChipDefaults.shape in its compiled default form under
 * its shortened name (not served here): a the default height, c(shape, defaults) is the chip's shape, the given one (the
 * tv library's per-state shapes all take it).
 */
package p5

import androidx.compose.ui.graphics.Shape
import h0.real

object m0_2 {
    /** The chip's default height in dp (FilterChipDefaults.Height). */
    @JvmField val a: Float = androidx.compose.material3.FilterChipDefaults.Height.value
    @JvmStatic fun c(shape: Shape, defaults: Int): Shape = shape.real()
}

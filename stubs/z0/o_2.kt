/*
 * Stands in for the label-size reference material3's outlined text field reads while drawing its
 * outline cutout (shortened name): holds the library's size supplier; get() is the label's Size,
 * boxed as v1.d_2.
 */
package z0

import androidx.compose.ui.geometry.Size

class o_2(@JvmField val labelSize: () -> Size) {
    fun get(): Any = v1.d_2(labelSize().packedValue)
}

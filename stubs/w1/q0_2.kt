/*
 * Stands in for androidx.compose.ui.graphics.Shadow under its shortened name: the library's own type;
 * q0_2(color, offset, blurRadius) makes one from a packed colour and a packed Offset (x in the high
 * 32 bits, y in the low), as the compiled code passes them.
 */
package w1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow

typealias q0_2 = Shadow

fun q0_2(color: Long, offset: Long, blurRadius: Float): Shadow =
    Shadow(colorOf(color), Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), blurRadius)

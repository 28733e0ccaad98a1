/*
 * Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt under its shortened name:
 * RoundedCornerShape(size) (a) and CircleShape (b).
 */
package h0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField val b: e_2 = e_2(CircleShape)
    @JvmStatic fun a(size: Number): e_2 = e_2(RoundedCornerShape(size.toFloat().dp))
    @JvmStatic fun c(percent: Int): e_2 = e_2(RoundedCornerShape(percent))
}

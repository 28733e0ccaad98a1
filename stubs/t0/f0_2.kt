/*
 * Stands in for foundation's text magnifier animation constants under its shortened name: a is the
 * spring the magnifier centre follows (SpringSpec with the library's 0.01 px threshold); b is the
 * library's UnspecifiedSafeOffsetVectorConverter (an unspecified offset becomes a NaN vector) over
 * the boxed Offset v1.a_2, and c its OffsetDisplacementThreshold (0.01 px both ways), packed.
 */
package t0

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

object f0_2 {
    @JvmField val a: SpringSpec<Offset> = SpringSpec(visibilityThreshold = Offset(0.01f, 0.01f))
    @JvmField val b: TwoWayConverter<v1.a_2, AnimationVector2D> = TwoWayConverter(
        convertToVector = { box ->
            val offset = box.offset
            if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else AnimationVector2D(Float.NaN, Float.NaN)
        },
        convertFromVector = { vector -> v1.a_2(packOffset(vector.v1, vector.v2)) },
    )
    @JvmField val c: Long = packOffset(0.01f, 0.01f)

    private fun packOffset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/*
 * Stands in for androidx.compose.ui.geometry.Size (the boxed value class) under its shortened
 * name: field a is the packed value (width high, height low); the static members are the
 * library's Size.getHeight-impl (b), getMinDimension-impl (c), getWidth-impl (d) and
 * isEmpty-impl (e), equals-impl0 (a) and toString-impl (f) on a packed value.
 */
package v1

import androidx.compose.ui.geometry.Size

class d_2(@JvmField val a: Long) {
    /** The packed value, under the name app.geometry.Dimen's callers read it by. */
    val packedValue: Long get() = a

    override fun equals(other: Any?): Boolean = other is d_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = size(a).toString()

    companion object {
        private fun size(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
        @JvmStatic fun b(packed: Long): Float = size(packed).height
        @JvmStatic fun c(packed: Long): Float = size(packed).minDimension
        @JvmStatic fun d(packed: Long): Float = size(packed).width
        @JvmStatic fun e(packed: Long): Boolean = size(packed).isEmpty()
        /** Size.equals-impl0 */
        @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
        /** Size.toString-impl */
        @JvmStatic fun f(packed: Long): String = size(packed).toString()
        /** Size.getWidth-impl, under the name app.geometry.Dimen's callers use */
        @JvmStatic fun width(packed: Long): Float = d(packed)
        /** Size.getHeight-impl, under the name app.geometry.Dimen's callers use */
        @JvmStatic fun height(packed: Long): Float = b(packed)
    }
}

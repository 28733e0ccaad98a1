// Stands in for androidx.compose.ui.unit.Dp (the boxed value class, as compiled Java code reads an
// animated Dp state) under a second shortened name: f is the value, dp the library's Dp of it.
package m3

import androidx.compose.ui.unit.Dp as LibraryDp

class Dp(@JvmField val f: Float) {
    val dp: LibraryDp get() = LibraryDp(f)
    override fun equals(other: Any?): Boolean = other is Dp && other.f == f
    override fun hashCode(): Int = f.hashCode()
    override fun toString(): String = dp.toString()
}

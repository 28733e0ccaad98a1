/*
 * Stands in for androidx.compose.ui.unit.Constraints under its shortened name: a holds the
 * library's packed value; the statics read it through the library's own Constraints (j minWidth,
 * h maxWidth, i minHeight, g maxHeight, d hasBoundedWidth, c hasBoundedHeight) and a(...) is Constraints.copy-default (mask bits 0..3:
 * keep minWidth, maxWidth, minHeight, maxHeight of the given constraints).
 */
package m3

import androidx.compose.ui.unit.Constraints

class a_2(@JvmField val a: Long) {
    /** The library's Constraints of this packed value. */
    val constraints: Constraints get() = box(a)

    override fun equals(other: Any?): Boolean = other is a_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()

    companion object {
        // The library packs Constraints in a value class; its box and unbox methods are reached by name.
        private val boxMethod = Constraints::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
        private val unboxMethod = Constraints::class.java.getMethod("unbox-impl")

        @JvmStatic fun box(packed: Long): Constraints = boxMethod.invoke(null, packed) as Constraints
        @JvmStatic fun of(constraints: Constraints): a_2 = a_2(unboxMethod.invoke(constraints) as Long)

        @JvmStatic fun j(packed: Long): Int = box(packed).minWidth
        @JvmStatic fun h(packed: Long): Int = box(packed).maxWidth
        @JvmStatic fun i(packed: Long): Int = box(packed).minHeight
        @JvmStatic fun g(packed: Long): Int = box(packed).maxHeight
        @JvmStatic fun d(packed: Long): Boolean = box(packed).hasBoundedWidth
        @JvmStatic fun c(packed: Long): Boolean = box(packed).hasBoundedHeight

        @JvmStatic fun a(minWidth: Int, packed: Long, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): a_2 {
            val c = box(packed)
            return of(
                c.copy(
                    minWidth = if (mask and 1 != 0) c.minWidth else minWidth,
                    maxWidth = if (mask and 2 != 0) c.maxWidth else maxWidth,
                    minHeight = if (mask and 4 != 0) c.minHeight else minHeight,
                    maxHeight = if (mask and 8 != 0) c.maxHeight else maxHeight,
                )
            )
        }
    }
}

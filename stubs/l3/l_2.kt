/*
 * Stands in for androidx.compose.ui.text.style.TextDecoration (whose constructor the library keeps
 * internal) under its shortened name: a is the mask (1 Underline, 2 LineThrough); b, c, d are None,
 * Underline and LineThrough; decoration is the library's combination of the mask's lines.
 */
package l3

import androidx.compose.ui.text.style.TextDecoration

class l_2(@JvmField val a: Int) {
    val decoration: TextDecoration get() = TextDecoration.combine(
        listOfNotNull(
            TextDecoration.Underline.takeIf { a and 1 != 0 },
            TextDecoration.LineThrough.takeIf { a and 2 != 0 },
        ),
    )

    override fun equals(other: Any?): Boolean = other is l_2 && other.a == a
    override fun hashCode(): Int = a
    override fun toString(): String = decoration.toString()

    companion object {
        @JvmField val b = l_2(0)
        @JvmField val c = l_2(1)
        @JvmField val d = l_2(2)
    }
}

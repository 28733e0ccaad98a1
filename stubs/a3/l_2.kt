/*
 * Stands in for androidx.compose.ui.text.LinkAnnotation.Clickable under its shortened name: a the
 * tag, b its styles, c its click listener.
 */
package a3

class l_2(@JvmField val a: String, override val b: p0_2?, override val c: n_2.Listener?) : n_2() {
    override fun equals(other: Any?): Boolean = other is l_2 && other.a == a && other.b == b && other.c == c
    override fun hashCode(): Int = a.hashCode()
}

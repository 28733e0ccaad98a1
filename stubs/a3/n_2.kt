/*
 * Stands in for androidx.compose.ui.text.LinkAnnotation under its shortened name: a link's
 * annotation with its styles (b, a3.p0_2) and its click listener (c, the library's
 * LinkInteractionListener: a(link) is onClick). Its two kinds are a3.m_2 (Url) and a3.l_2
 * (Clickable). Plain holders: the library's classes are final.
 */
package a3

abstract class n_2 {
    abstract val b: p0_2?
    abstract val c: Listener?

    /** LinkInteractionListener: a(link) is onClick(link). */
    fun interface Listener {
        fun a(link: n_2)
    }
}

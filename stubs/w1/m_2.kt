/*
 * Stands in for androidx.compose.ui.graphics' Path factory and checks under one shortened class:
 * a() is Path(), b(message) throwIllegalStateException(message).
 */
package w1

object m_2 {
    @JvmStatic fun a(): j = j()

    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}

/*
 * Stands in for androidx.compose.animation.core.AnimationVector2D under its shortened name: a and
 * b are its two components (v1, v2); vector is the library's AnimationVector2D with them.
 */
package s

import androidx.compose.animation.core.AnimationVector2D

class m_2(@JvmField val a: Float, @JvmField val b: Float) {
    val vector: AnimationVector2D get() = AnimationVector2D(a, b)
    override fun equals(other: Any?): Boolean = other is m_2 && other.a == a && other.b == b
    override fun hashCode(): Int = 31 * a.hashCode() + b.hashCode()
}

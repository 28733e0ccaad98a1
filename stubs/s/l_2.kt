/*
 * Stands in for androidx.compose.animation.core.AnimationVector1D under its shortened name: a is
 * its value; vector is the library's AnimationVector1D with that value.
 */
package s

import androidx.compose.animation.core.AnimationVector1D

class l_2(@JvmField val a: Float) {
    val vector: AnimationVector1D get() = AnimationVector1D(a)
    override fun equals(other: Any?): Boolean = other is l_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
}

/*
 * Stands in for androidx.compose.animation.EnterTransition (shortened name used by the code; the
 * library class is sealed): holds the library's transition; b is EnterTransition.None.
 */
package r

import androidx.compose.animation.EnterTransition

class p0_2(@JvmField val transition: EnterTransition) {
    /** plus: both transitions combined. */
    fun a(other: p0_2): p0_2 = p0_2(transition + other.transition)

    companion object {
        @JvmField val b: p0_2 = p0_2(EnterTransition.None)
    }
}

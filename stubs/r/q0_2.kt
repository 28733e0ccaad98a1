/*
 * Stands in for androidx.compose.animation.ExitTransition (shortened name used by the code; the
 * library class is sealed): holds the library's transition; b is ExitTransition.None.
 */
package r

import androidx.compose.animation.ExitTransition

class q0_2(@JvmField val transition: ExitTransition) {
    /** plus: both transitions combined. */
    fun a(other: q0_2): q0_2 = q0_2(transition + other.transition)

    companion object {
        @JvmField val b: q0_2 = q0_2(ExitTransition.None)
    }
}

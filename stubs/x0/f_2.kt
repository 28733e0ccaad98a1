/*
 * Stands in for the material ripple's state-layer file class under its shortened name: a is its
 * DefaultTweenSpec, a 15 ms TweenSpec on the library's LinearEasing.
 */
package x0

import androidx.compose.animation.core.LinearEasing

object f_2 {
    @JvmField val a: s.u1_2 = s.u1_2(15, LinearEasing, 2)
}

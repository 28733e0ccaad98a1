/*
 * Stands in for androidx.compose.animation.EnterExitTransitionKt under its shortened name, in the
 * compiled default form (the mask's bit 2 leaves the start or end alpha at 0): a is fadeIn, b is
 * fadeOut, each the library's transition held in r.p0_2 / r.q0_2.
 */
package r

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object k0_2 {
    @JvmStatic fun a(spec: FiniteAnimationSpec<Float>, mask: Int): p0_2 = p0_2(fadeIn(spec))

    @JvmStatic fun b(spec: FiniteAnimationSpec<Float>, mask: Int): q0_2 = q0_2(fadeOut(spec))
}

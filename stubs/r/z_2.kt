/*
 * Stands in for androidx.compose.animation.AnimationModifierKt in its compiled form under its
 * shortened name: a(modifier, animationSpec, finishedListener, defaults) is Modifier.animateContentSize
 * (bit 0 animationSpec, bit 1 finishedListener take the library's defaults).
 */
package r

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import p1.r_2
import p1.real
import p1.ref

object z_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier?, animationSpec: FiniteAnimationSpec<IntSize>?, finishedListener: Function2<*, *, *>?, defaults: Int): r_2 {
        val listener = if (defaults and 2 != 0) null else finishedListener as ((IntSize, IntSize) -> Unit)?
        return if (defaults and 1 != 0 || animationSpec == null) {
            modifier.real().animateContentSize(finishedListener = listener)
        } else {
            modifier.real().animateContentSize(animationSpec, listener)
        }.ref()
    }
}

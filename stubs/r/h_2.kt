/*
 * Stands in for androidx.compose.animation.AnimatedContentKt under its shortened name:
 * c(enter, exit) is `enter togetherWith exit` (a ContentTransform), over the p0_2/q0_2 wrappers.
 */
package r

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith

object h_2 {
    @JvmStatic
    fun c(enter: p0_2, exit: q0_2): ContentTransform = enter.transition togetherWith exit.transition
}

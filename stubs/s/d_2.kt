/*
 * Stands in for androidx.compose.animation.core.AnimationSpecKt under its shortened name: o is
 * tween(durationMillis, delayMillis, easing) in the compiled default form, the mask's bit 2 leaving
 * the delay at 0 and bit 4 the easing at the library's FastOutSlowInEasing.
 */
package s

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object d_2 {
    @JvmStatic fun <T> o(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<T> =
        tween(durationMillis, 0, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}

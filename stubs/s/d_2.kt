/*
 * Stands in for androidx.compose.animation.core.AnimationSpecKt under its shortened name.
 * n is `spring$default(dampingRatio, stiffness, visibilityThreshold, mask)`: a set mask bit (1, 2, 4)
 * takes the library's default for that argument. o is tween(durationMillis, delayMillis, easing) in
 * the compiled default form, the mask's bit 2 leaving the delay at 0 and bit 4 the easing at the
 * library's FastOutSlowInEasing.
 */
package s

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object d_2 {
    @JvmStatic
    fun <T> n(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): c1_2<T> = c1_2(
        spring(
            dampingRatio = if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            stiffness = if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
            visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold,
        )
    )

    @JvmStatic fun <T> o(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<T> =
        tween(durationMillis, 0, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}

/*
 * Stands in for androidx.compose.animation.core.TweenSpec under its shortened name, in the
 * compiled default-argument form its callers use: (durationMillis, easing, defaults; bit 1 delay
 * takes the library's 0). Holds the library's TweenSpec (a final class) as spec.
 */
package s

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

class u1_2(durationMillis: Int, easing: Easing, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    @JvmField val spec: TweenSpec<Float> = TweenSpec(durationMillis, 0, easing)
}

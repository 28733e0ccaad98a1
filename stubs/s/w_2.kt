/*
 * Stands in for androidx.compose.animation.core.EasingKt under its shortened name: the library's
 * easing curves in its declaration order, FastOutSlowInEasing (a), LinearOutSlowInEasing (b),
 * FastOutLinearInEasing (c) and LinearEasing (d).
 */
package s

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

object w_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val b: Easing = LinearOutSlowInEasing
    @JvmField val c: Easing = FastOutLinearInEasing
    @JvmField val d: Easing = LinearEasing
}

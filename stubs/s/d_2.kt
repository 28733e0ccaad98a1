/*
 * Stands in for androidx.compose.animation.core.AnimationSpecKt under its shortened name. n is
 * `spring$default(dampingRatio, stiffness, visibilityThreshold, mask)`: a set mask bit (1, 2, 4)
 * takes the library's default for that argument.
 */
package s

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

object d_2 {
    @JvmStatic
    fun <T> n(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): c1_2<T> = c1_2(
        spring(
            dampingRatio = if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            stiffness = if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
            visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold,
        )
    )
}

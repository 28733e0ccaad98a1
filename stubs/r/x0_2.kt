/*
 * Stands in for Compose animation's animateContentSize data under its shortened name: a is the
 * size Animatable, b the packed start size (IntSize) the listener receives.
 */
package r

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntSize

class x0_2(
    @JvmField val a: Animatable<IntSize, AnimationVector2D>,
    @JvmField var b: Long,
)

/*
 * Stands in for Compose animation's animateContentSize node under its shortened name: u is its
 * animation spec, v the optional listener told the start and end size when an animation finishes.
 */
package r

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

class z0_2(
    @JvmField val u: FiniteAnimationSpec<IntSize>,
    @JvmField val v: ((IntSize, IntSize) -> Unit)?,
)

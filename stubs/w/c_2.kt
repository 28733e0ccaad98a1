/*
 * Stands in for androidx.compose.foundation.gestures.BringIntoViewSpec under its shortened name:
 * a is calculateScrollDistance(offset, size, containerSize), b the scroll animation spec.
 */
package w

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec

interface c_2 : BringIntoViewSpec {
    fun a(offset: Float, size: Float, containerSize: Float): Float

    fun b(): s.j<*>

    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float = a(offset, size, containerSize)

    @Suppress("UNCHECKED_CAST", "OVERRIDE_DEPRECATION")
    override val scrollAnimationSpec: AnimationSpec<Float>
        get() = b() as AnimationSpec<Float>
}

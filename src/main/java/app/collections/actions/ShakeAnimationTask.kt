/*
 * A suspend function object that moves a scrollable target by a fixed 150 px, forward for case 0
 * and backward for any other case.
 */
package app.collections.actions

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls [target] by 150 px forward (case 0) or backward (any other case) with a default spring.
 */
class ShakeAnimationTask(
    private val target: u.u1_2,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> { shake(150f) }
            else -> { shake(-150f) }
        }
    }

    private suspend fun shake(offset: Float) {
        // animateScrollBy suspends until the spring settles or the coroutine is cancelled.
        target.animateScrollBy(offset, spring())
    }
}

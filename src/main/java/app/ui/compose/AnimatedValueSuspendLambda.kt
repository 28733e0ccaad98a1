/*
 * Runs one of three coroutine bodies, chosen by the constructor used: seeking or snapping a
 * navigation transition, driving a transition on every frame, or animating a held Animatable to a
 * target. Each constructor stores its arguments in fixed slots, and invoke casts them back
 * according to the branch.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.monotonicFrameClock
import androidx.navigation.NavBackStackEntry
import app.player.AnimatableHolder
import app.player2.ComposeBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Coroutine body shared by several animations; [branch] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class AnimatedValueSuspendLambda private constructor(
    private val branch: Int,
    private val value: Any?,
    private val floatValue: Float,
    private val target: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        fraction: Float,
        transitionState: SeekableTransitionState<NavBackStackEntry>,
        entry: NavBackStackEntry,
    ) : this(0, transitionState, fraction, entry)

    constructor(
        holder: AnimatableHolder,
        targetValue: Float,
        animationSpec: AnimationSpec<Float>,
    ) : this(2, holder, targetValue, animationSpec)

    /**
     * Branch 1 needs only the transition, so the value and float slots stay empty.
     */
    constructor(transition: Transition<*>) : this(1, null, 0.0f, transition)

    override suspend fun invoke(scope: CoroutineScope) {
        when (branch) {
            0 -> {
                val animatable = value as SeekableTransitionState<NavBackStackEntry>
                val v = floatValue
                // A positive fraction seeks toward the current target, exactly zero snaps to the
                // entry, and a negative one does nothing. For example, 0.4 seeks to that fraction
                // of the transition.
                if (v > 0.0f) {
                    animatable.seekTo(v, animatable.targetState)
                }
                if (v == 0.0f) {
                    animatable.snapTo(target as NavBackStackEntry)
                }
            }
            1 -> {
                // The duration scale is read once before the loop; each pass then waits for one
                // frame until the scope is cancelled.
                val g = scope.coroutineContext.durationScale
                while (scope.isActive) {
                    val j1 = target as Transition<*>
                    val u6 = ComposeBlock(g, 3, j1)
                    coroutineContext.monotonicFrameClock.withFrameNanos(u6)
                }
            }
            else -> {
                val c = (value as AnimatableHolder).animatable as Animatable<Float, AnimationVector1D>
                val f = floatValue
                val j1 = target as AnimationSpec<Float>
                // animateTo suspends until the animation ends or is interrupted.
                c.animateTo(f, j1)
            }
        }
    }
}

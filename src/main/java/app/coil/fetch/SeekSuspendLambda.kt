/*
 * Moves a LayoutPreferenceStore from oldValue toward newValue. The body resets or clears the seek
 * state, snaps the animatable to the starting value, applies the center fraction, suspends in
 * animate and calls finishAnimation once that completes. The frame loop from MultiSuspendLambda
 * tag 0 is launched in the received scope only while the store's clock is running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coil.fetch

import app.core.CoroutineUtils
import app.coroutines.CoroutineBuilders
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SeekSuspendLambda(
    val oldValue: Any?,
    val newValue: Any?,
    val thiz: LayoutPreferenceStore,
    val animated: AnimatableValue,
    val center: Float,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * Holds the CoroutineScope given to create; the first run reads it back to launch the frame
     * loop.
     */
    var p4: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val new1 = SeekSuspendLambda(
            oldValue,
            newValue,
            thiz,
            animated,
            center,
            completion as Continuation<Any?>
        )
        new1.p4 = value
        return new1
    }

    override fun invoke(p1: Any?, continuation: Any?): Any? =
        (create(p1 as CoroutineScope, continuation as Continuation<*>) as SeekSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val marker = COROUTINE_SUSPENDED
        val label = this.label
        val done = Unit
        val store = thiz
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            val scope = p4 as CoroutineScope
            val new12 = oldValue
            val new17 = newValue
            // Example: if oldValue equals newValue and also equals currentState.value, there is
            // nothing to animate, so seekTo is cleared and Unit returns at once. Equal values with
            // a different current state still go through the animation.
            if (new12 != new17) {
                LayoutPreferenceStore.resetSeek(store)
            } else {
                store.seekTo = null
                if (store.currentState.value == new12) {
                    return done
                }
            }
            val new18 = new12 == new17
            val fraction = center
            if (!new18) {
                animated.snapTo(new12)
                animated.updateBounds(0L)
                store.targetState.value = new12
                animated.setOffset(fraction)
            }
            store.setFraction(fraction)
            if (store.clock.isRunning()) {
                CoroutineBuilders.launch(
                    scope, null, null, MultiSuspendLambda(
                        0,
                        store,
                        null
                    ), 3
                )
            } else {
                // Without a running clock, frameTime is set to Long.MIN_VALUE instead of launching
                // the frame loop.
                store.frameTime = Long.MIN_VALUE
            }
            this.label = 1
            if (LayoutPreferenceStore.animate(store, this) === marker) {
                return marker
            }
        }
        // Reached directly when animate does not suspend, or on a resume at label 1.
        store.finishAnimation()
        return done
    }
}

/*
 * Runs a staged show and hide animation for a header, a second animatable and a list of items, and
 * moves focus afterwards. The flag state records whether the items are shown. When enabled and not
 * shown, animateItems sets flag, plays the header, then resetAnim, then the items in order, holds
 * for five seconds and hands off to animateDown. animateDown reverses those steps, clears flag and
 * calls onExit. When disabled while shown, everything snaps to zero at once. dispatchAll only acts
 * while flag is set and neither autoDelay nor autoTarget holds.
 */
package app.player2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class ItemAnimator(
    private val enabled: Boolean,
    private val flag: MutableState<Boolean>,
    private val autoDelay: MutableState<Boolean>,
    private val autoTarget: MutableState<Boolean>,
    private val coroutine: FocusRequester,
) {
    suspend fun animateItems(
        headerAnim: Animatable<Float, AnimationVector1D>,
        resetAnim: Animatable<Float, AnimationVector1D>,
        maxItems: Int,
        itemAnims: List<Animatable<Float, AnimationVector1D>>,
        onExit: () -> Unit,
    ) {
        // Only a change between enabled and flag starts work. If both are already true, or both
        // false, the final else returns, so repeated calls do not restart the sequence.
        if (enabled && !flag.value) {
            // This is set before the first suspension, so a second call made while this one is
            // animating sees flag true and returns.
            flag.value = true
            headerAnim.animateTo(1f, tween(300))
        } else if (!enabled && flag.value) {
            // Hide everything at once, without animating
            for (i in maxItems - 1 downTo 0) {
                itemAnims[i].snapTo(0f)
            }
            resetAnim.snapTo(0f)
            headerAnim.snapTo(0f)
            flag.value = false
            onExit()
            return
        } else {
            return
        }
        resetAnim.animateTo(1f, tween(400, easing = s.w_2.a))
        // Each animateTo suspends until it finishes, so the items start one after another. Item 0
        // starts after 80 ms, and item 1 starts after 80 + 200 + 80 = 360 ms.
        for (i in 0 until maxItems) {
            delay(80L)
            itemAnims[i].animateTo(1f, tween(200))
        }
        delay(5000L)
        // The highest item index is passed. If maxItems is 0 this is -1, and the loop in
        // animateDown is skipped.
        animateDown(headerAnim, resetAnim, maxItems - 1, itemAnims, onExit)
    }

    private suspend fun animateDown(
        headerAnim: Animatable<Float, AnimationVector1D>,
        resetAnim: Animatable<Float, AnimationVector1D>,
        i: Int,
        itemAnims: List<Animatable<Float, AnimationVector1D>>,
        onExit: () -> Unit,
    ) {
        var idx = i
        // Items are hidden from the last to the first, the reverse of the order they were shown
        // in.
        while (idx >= 0) {
            delay(60L)
            itemAnims[idx].animateTo(0f, tween(150))
            idx--
        }
        delay(100L)
        resetAnim.animateTo(0f, tween(300, easing = s.w_2.a))
        delay(200L)
        headerAnim.animateTo(0f, tween(200))
        // Clearing flag lets a later enabled call run the full sequence again.
        flag.value = false
        onExit()
    }

    suspend fun dispatchAll() {
        if (!enabled || !flag.value || autoDelay.value || autoTarget.value) return
        // Let two frames pass before requesting focus
        repeat(2) { withFrameNanos { } }
        // Any exception from requestFocus is dropped, and flag is still cleared after it.
        runCatching { coroutine.requestFocus() }
        flag.value = false
    }
}

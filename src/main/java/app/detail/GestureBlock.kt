/*
 * foundation's detectTapGestures in the compiled block form SyncCoroutine kind 19 hands to
 * coroutineScope: detects taps, double taps, long presses and presses on [pointerScope] with the
 * handlers given (null ones are not detected).
 */
package app.detail

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class GestureBlock(
    @JvmField val pointerScope: j2.a0_2,
    @JvmField val onPress: suspend PressGestureScope.(Offset) -> Unit,
    @JvmField val onDoubleTap: ((Offset) -> Unit)?,
    @JvmField val onLongPress: ((Offset) -> Unit)?,
    @JvmField val onTap: ((Offset) -> Unit)?,
    @Suppress("unused") completion: Continuation<*>?,
    @Suppress("unused") @JvmField val mask: Int,
) : ke.n_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { pointerScope.detectTapGestures(onDoubleTap, onLongPress, onPress, onTap) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

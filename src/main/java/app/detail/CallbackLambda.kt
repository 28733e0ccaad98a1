/*
 * Packs many small callbacks into one class. Used as a function, kind picks how p1 is read and
 * what owner and arg must hold. Used as an OkHttp Callback, it resumes the coroutine held in arg
 * with the call's outcome. Several kinds map an index to an element of a list in arg and pass that
 * element to a function in owner. Others are Compose key handlers that return true to consume an
 * event and false to let it continue. Kind 24 cancels the Call held in owner.
 */
package app.detail

import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlinx.coroutines.CancellableContinuation
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Consolidated lambda adapters. [kind] selects the behavior; [owner]/[arg]
 * carry only the captured values that behavior needs.
 */
class CallbackLambda(
    val owner: Any?,
    val arg: Any?,
    val kind: Int,
) : (Any?) -> Any?, Callback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 indexes into the list in arg, the element goes to the function in owner, and that
        // function's result is returned. An index outside the list throws
        // IndexOutOfBoundsException.
        4, 8, 13, 14, 15, 16, 19, 25 -> {
            val index = (p1 as Number).toInt()
            (owner as (Any?) -> Any?)((arg as List<*>)[index])
        }
        // Calls owner with the indexed element like the list kinds above, but always returns the
        // fixed string rather than the function's result.
        5 -> {
            val index = (p1 as Number).toInt()
            (owner as (Any?) -> Any?)((arg as List<*>)[index])
            "episode_card"
        }
        // Same as the list kinds, but arg must be an ArrayList, not just any List.
        21, 28 -> {
            val index = (p1 as Number).toInt()
            (owner as (Any?) -> Any?)((arg as ArrayList<*>)[index])
        }
        7 -> {
            val latch = owner as b1.x0_2
            val waiter = arg as CancellableContinuation<*>
            // The waiter is removed while holding the monitor of owner's b, so the removal cannot
            // interleave with other code synchronized on that object.
            synchronized(latch.b) {
                (latch.c as ArrayList<Any?>).remove(waiter)
            }
            Unit
        }
        9 -> {
            // arg is passed first and p1 second.
            val second = p1 as ze.c_2
            (owner as cg.m_2).d(arg as ze.c_2, second)
            Unit
        }
        11 -> {
            val it = (p1 as ComposeKeyEvent).nativeKeyEvent
            val lastMove = owner as AtomicLong
            // Only auto-repeated D-pad key-downs are throttled. The first press and every key-up
            // return false and take the default path.
            if (it.action == KeyEvent.ACTION_DOWN && it.repeatCount > 0 &&
                (it.keyCode == KeyEvent.KEYCODE_DPAD_DOWN || it.keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                    it.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || it.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
            ) {
                // Held vertical keys repeat at most every 112ms, horizontal ones every 80ms.
                val interval = if (it.keyCode != KeyEvent.KEYCODE_DPAD_DOWN && it.keyCode != KeyEvent.KEYCODE_DPAD_UP) 80L else 112L
                val now = SystemClock.uptimeMillis()
                // Example: after an accepted repeat at 1000ms, a left repeat at 1050ms is
                // swallowed (50 < 80), and one at 1080ms moves focus and sets lastMove to 1080.
                // Both outcomes return true, so held keys never fall through to default focus
                // handling.
                if (now - lastMove.get() < interval) {
                    true
                } else {
                    lastMove.set(now)
                    val direction = when (it.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> FocusDirection.Up
                        KeyEvent.KEYCODE_DPAD_DOWN -> FocusDirection.Down
                        KeyEvent.KEYCODE_DPAD_LEFT -> FocusDirection.Left
                        KeyEvent.KEYCODE_DPAD_RIGHT -> FocusDirection.Right
                        else -> null
                    }
                    if (direction != null) {
                        (arg as FocusManager).moveFocus(direction)
                    }
                    true
                }
            } else {
                false
            }
        }
        22 -> {
            val keyEvent = p1 as ComposeKeyEvent
            val it = keyEvent.nativeKeyEvent
            // Consumes only the release of Back, and only while owner's a() reports Selection;
            // presses and other keys pass through.
            if ((owner as i0.v0).a() == i0.k0_2.Selection && it.keyCode == KeyEvent.KEYCODE_BACK &&
                keyEvent.type == KeyEventType.KeyUp
            ) {
                (arg as t0.r0_2).g(null)
                true
            } else {
                false
            }
        }
        23 -> {
            val keyEvent = p1 as ComposeKeyEvent
            val it = keyEvent.nativeKeyEvent
            val focusController = owner as FocusManager
            val device = it.device
            var handled = false
            // Only hardware D-pad key-downs qualify. The device must exist and support the D-pad
            // source, must be non-virtual unless the event came over HDMI, and must not report a
            // keyboard source.
            if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) &&
                (!device.isVirtual || it.source == InputDevice.SOURCE_HDMI) &&
                keyEvent.type == KeyEventType.KeyDown && it.source != InputDevice.SOURCE_KEYBOARD
            ) {
                if (i0.s_2.m(KeyEvent.KEYCODE_DPAD_UP, it)) {
                    // handled carries the result of moveFocus, so a move that finds no target lets
                    // the event continue.
                    handled = focusController.moveFocus(FocusDirection.Up)
                } else if (i0.s_2.m(KeyEvent.KEYCODE_DPAD_DOWN, it)) {
                    handled = focusController.moveFocus(FocusDirection.Down)
                } else if (i0.s_2.m(KeyEvent.KEYCODE_DPAD_LEFT, it)) {
                    handled = focusController.moveFocus(FocusDirection.Left)
                } else if (i0.s_2.m(KeyEvent.KEYCODE_DPAD_RIGHT, it)) {
                    handled = focusController.moveFocus(FocusDirection.Right)
                } else if (i0.s_2.m(KeyEvent.KEYCODE_DPAD_CENTER, it)) {
                    val keyboard = (arg as i0.v0).c
                    if (keyboard != null) {
                        (keyboard as q2.m1_2).b()
                    }
                    // Center is consumed even when there is nothing to invoke.
                    handled = true
                }
            }
            handled
        }
        24 -> { // Call cancellation
            // Abort the request once the waiting coroutine is cancelled.
            runCatching { (owner as Call).cancel() }
            Unit
        }
        27 -> {
            val it = (p1 as ComposeKeyEvent).nativeKeyEvent
            val onDown = arg as (() -> Any?)?
            val upTarget = owner as FocusRequester?
            if (upTarget != null && it.action == KeyEvent.ACTION_DOWN && it.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                try {
                    upTarget.requestFocus()
                } catch (e: Exception) {
                }
                true
            } else if (onDown != null && it.action == KeyEvent.ACTION_DOWN && it.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                onDown()
                true
            } else {
                false
            }
        }
        else -> {
            // Default kind: owner receives both the index and the element at that index.
            val index = (p1 as Number).toInt()
            (owner as (Int, Any?) -> Any?)(index, (arg as List<*>)[index])
        }
    }

    /** The HTTP response is available — hand it to the waiting coroutine. */
    override fun onResponse(call: Call, response: Response) {
        // As an OkHttp Callback, arg must hold the waiting continuation, and kind is not
        // consulted.
        @Suppress("UNCHECKED_CAST")
        (arg as CancellableContinuation<Response>)
            .resumeWith(Result.success(response))
    }

    /** The request failed at the transport level; nothing is reported for a cancelled call. */
    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled()) return
        @Suppress("UNCHECKED_CAST")
        (arg as CancellableContinuation<Response>)
            .resumeWith(Result.failure(e))
    }
}

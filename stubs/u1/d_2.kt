/*
 * Stands in for androidx.compose.ui.focus's modifier functions under one shortened class:
 * focusRequester (k), onFocusChanged (v), onFocusEvent (i) and focusable focus target (t). The
 * project's callbacks receive the library's FocusState as u1.f0_2.
 */
package u1

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import p1.r_2
import p1.real
import p1.ref

object d_2 {
    /** Modifier.focusRequester(requester) */
    @JvmStatic fun k(m: Modifier?, requester: Any): r_2 =
        m.real().focusRequester(when (requester) {
            is x -> requester.requester
            else -> requester as FocusRequester
        }).ref()

    /** Modifier.onFocusChanged(callback) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun v(m: Modifier?, callback: Function1<*, *>): r_2 =
        m.real().onFocusChanged { p1.Fn.call1(callback, f0_2(it)) }.ref()

    /** Modifier.onFocusEvent(callback) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun i(m: Modifier?, callback: Function1<*, *>): r_2 =
        m.real().onFocusEvent { p1.Fn.call1(callback, f0_2(it)) }.ref()

    /** Modifier.focusTarget() */
    @JvmStatic fun t(m: Modifier?): r_2 = m.real().focusTarget().ref()
}

/** The library's FocusDirection for its packed int (1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit). */
fun focusDirection(value: Int): FocusDirection = when (value) {
    1 -> FocusDirection.Next
    2 -> FocusDirection.Previous
    3 -> FocusDirection.Left
    4 -> FocusDirection.Right
    5 -> FocusDirection.Up
    6 -> FocusDirection.Down
    7 -> FocusDirection.Enter
    else -> FocusDirection.Exit
}

/*
 * Handles key-down presses for a list of EPG programs. Up and down move by one row, page up and
 * page down move by five, and left goes to a callback. For each move it looks up the target
 * program's id in onClose's current list, asks the matching FocusRequester in onScrollIndexChange
 * for focus, then reports the new index through requestFocusAt. Nothing is handled unless
 * onFocusRequest is true, and unhandled keys return false so they pass on.
 */
package app.livetv.ui

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.domain.model.EPGProgram

class EpgKeyHandler(
    val onFocusRequest: Boolean,
    val onIndexChange: () -> Unit,
    val scrollIndexState: Int,
    val onScrollIndexChange: Map<String, FocusRequester>,
    val requestFocusAt: (Int) -> Unit,
    val onClose: MutableState<List<EPGProgram>>,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        if (!this.onFocusRequest) return false
        val keyCode = event.nativeKeyEvent
        // Action 0 is KeyEvent.ACTION_DOWN, so key-up events are left unconsumed.
        if (keyCode.action != 0) return false
        when (keyCode.keyCode) {
            // At index 0 up does not move but still returns true, so the key is consumed rather
            // than passed on.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (this.scrollIndexState > 0) {
                    val value = this.onClose.value
                    val index = this.scrollIndexState - 1
                    // getOrNull yields null for an index past the current list. A missing id or
                    // requester skips only the focus request; requestFocusAt still gets the new
                    // index.
                    val id = value.getOrNull(index)?.id
                    if (id != null) {
                        this.onScrollIndexChange[id]?.requestFocus()
                    }
                    this.requestFocusAt.invoke(index)
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // At the last row, down is consumed without moving. With an empty list size - 1 is
                // -1, so down never moves.
                if (this.scrollIndexState < this.onClose.value.size - 1) {
                    val value = this.onClose.value
                    val index = this.scrollIndexState + 1
                    val id = value.getOrNull(index)?.id
                    if (id != null) {
                        this.onScrollIndexChange[id]?.requestFocus()
                    }
                    this.requestFocusAt.invoke(index)
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                this.onIndexChange.invoke()
                return true
            }
            KeyEvent.KEYCODE_PAGE_UP -> {
                // Clamped at the top. From index 3, 3 - 5 = -2 becomes 0; from 12 it goes to 7.
                val index = this.scrollIndexState - 5
                val res = if (index >= 0) index else 0
                val id = this.onClose.value.getOrNull(res)?.id
                if (id != null) {
                    this.onScrollIndexChange[id]?.requestFocus()
                }
                this.requestFocusAt.invoke(res)
                return true
            }
            KeyEvent.KEYCODE_PAGE_DOWN -> {
                // Clamped at the bottom. From index 8 in a 10-item list, 13 becomes lastIndex 9.
                var index = this.scrollIndexState + 5
                val lastIndex = this.onClose.value.lastIndex
                if (index > lastIndex) index = lastIndex
                val id = this.onClose.value.getOrNull(index)?.id
                if (id != null) {
                    this.onScrollIndexChange[id]?.requestFocus()
                }
                this.requestFocusAt.invoke(index)
                return true
            }
            else -> return false
        }
    }
}

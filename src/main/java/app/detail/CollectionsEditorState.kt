/*
 * Base of the detail events that act on a list of entries (several episodes, an offer); also
 * holds the small state helpers the screen's key handlers call.
 */
package app.detail

import androidx.compose.runtime.withFrameNanos

abstract class CollectionsEditorState : DetailEvent() {
    companion object {
        /** Writes [value] into [state]. */
        @JvmStatic
        fun setState(state: b1.d1_2<Boolean>, value: Boolean) {
            state.value = value
        }

        /** Whether [keyCode] confirms: DPAD_CENTER, ENTER or NUMPAD_ENTER. */
        @JvmStatic
        fun isActionKey(keyCode: Int): Boolean = keyCode == 23 || keyCode == 66 || keyCode == 160

        /** Lets [frames] frames pass, so the target is laid out, then requests focus on [requester]. */
        suspend fun requestFocus(requester: u1.x, frames: Int) {
            repeat(frames) { withFrameNanos { } }
            requester.a()
        }
    }
}

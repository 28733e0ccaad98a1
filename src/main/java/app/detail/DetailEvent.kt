/*
 * Base of the events the detail screen sends to DetailViewModel.onEvent; the events without
 * arguments are its nested objects. Its companion carries the screen's helpers that compiled
 * callers reach under this name.
 */
package app.detail

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class DetailEvent {
    /** A key was pressed while the screen had no captured focus. */
    object KeyDown : DetailEvent()

    companion object {
        /**
         * The compiled form of CollectionsEditorState.requestFocus: runs it on [continuation] and
         * returns COROUTINE_SUSPENDED while the frames are still passing.
         */
        @JvmStatic
        fun requestFocus(requester: u1.x, frames: Int, continuation: Continuation<Any?>): Any? =
            suspend { CollectionsEditorState.requestFocus(requester, frames) }
                .startCoroutineUninterceptedOrReturn(continuation)
    }
}

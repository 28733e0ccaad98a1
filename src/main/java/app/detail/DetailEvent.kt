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
         * Closes the detail screen's open sheet: its kind and the five values it was opened with
         * (the id, TMDB id, preview id, collection id and the extra index) are cleared.
         */
        @JvmStatic
        fun Refresh(kindState: b1.d1_2<*>, extraState: b1.d1_2<*>, idState: b1.d1_2<*>, tmdbIdState: b1.d1_2<*>, previewIdState: b1.d1_2<*>, collectionIdState: b1.d1_2<*>) {
            for (state in listOf(kindState, extraState, idState, tmdbIdState, previewIdState, collectionIdState)) {
                @Suppress("UNCHECKED_CAST")
                (state as b1.d1_2<Any?>).value = null
            }
        }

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

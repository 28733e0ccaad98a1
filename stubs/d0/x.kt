/*
 * Stands in for androidx.compose.foundation.lazy.grid.LazyGridState under its shortened name:
 * holds the library's state. d.b.e() reads firstVisibleItemIndex and d.c.e()
 * firstVisibleItemScrollOffset; i(index, offset, continuation) is scrollToItem, started with the
 * compiled caller's continuation.
 */
package d0

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class x(@JvmField val state: LazyGridState) {
    /** The scroll position as read by the compiled code: b.e() is firstVisibleItemIndex, c.e() its offset. */
    @JvmField val d = Position(state)

    @Suppress("UNCHECKED_CAST")
    fun i(index: Int, offset: Int, continuation: Continuation<*>): Any? =
        (suspend { state.scrollToItem(index, offset) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    class Position(state: LazyGridState) {
        @JvmField val b = Index(state)
        @JvmField val c = ScrollOffset(state)
    }
    class ScrollOffset(private val state: LazyGridState) {
        fun e(): Int = state.firstVisibleItemScrollOffset
    }
    class Index(private val state: LazyGridState) {
        fun e(): Int = state.firstVisibleItemIndex
    }
}

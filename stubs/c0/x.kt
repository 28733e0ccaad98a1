/*
 * Stands in for androidx.compose.foundation.lazy.LazyListState under its shortened name: holds the
 * library's state (made with firstVisibleItemIndex and offset); j(index, offset) / i(...) and the
 * static f(state, index) request a scroll to an item; e.b.e() reads firstVisibleItemIndex and
 * e.c.e() firstVisibleItemScrollOffset (the library's scroll position keeps both as int states).
 */
package c0

import androidx.compose.foundation.lazy.LazyListState

class x(@JvmField val state: LazyListState) {
    constructor(index: Int, offset: Int) : this(LazyListState(index, offset))

    /** The scroll position as read by the compiled code: b.e() is firstVisibleItemIndex, c.e() its offset. */
    @JvmField val e = Position(state)

    fun j(index: Int, offset: Int) = state.requestScrollToItem(index, offset)
    fun i(index: Int, offset: Int) = state.requestScrollToItem(index, offset)

    class Position(state: LazyListState) {
        @JvmField val b = Index(state)
        @JvmField val c = ScrollOffset(state)
    }
    class ScrollOffset(private val state: LazyListState) {
        fun e(): Int = state.firstVisibleItemScrollOffset
    }
    class Index(private val state: LazyListState) {
        fun e(): Int = state.firstVisibleItemIndex
    }

    override fun equals(other: Any?): Boolean = other is x && other.state == state
    override fun hashCode(): Int = state.hashCode()

    companion object {
        @JvmStatic fun f(state: x, index: Int) = state.state.requestScrollToItem(index)
    }
}

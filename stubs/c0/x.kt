/*
 * Stands in for androidx.compose.foundation.lazy.LazyListState under its shortened name: holds the
 * library's state (made with firstVisibleItemIndex and offset); j(index, offset) / i(...) and the
 * static f(state, index) request a scroll to an item; e.b.e() reads firstVisibleItemIndex and
 * e.c.e() firstVisibleItemScrollOffset (the library's scroll position keeps both as int states);
 * h() is layoutInfo (a c0.p_2).
 */
package c0

import androidx.compose.foundation.lazy.LazyListState

class x(@JvmField val state: LazyListState) {
    constructor(index: Int, offset: Int) : this(LazyListState(index, offset))

    /** The scroll position as read by the compiled code: b.e() is firstVisibleItemIndex, c.e() its offset. */
    @JvmField val e = Position(state)

    fun h(): p_2 = p_2(state.layoutInfo)

    fun j(index: Int, offset: Int) = state.requestScrollToItem(index, offset)
    fun i(index: Int, offset: Int) = state.requestScrollToItem(index, offset)

    class Position(state: LazyListState) {
        @JvmField val b = Index(state)
        @JvmField val c = ScrollOffset(state)
        /** The nearest-items range state (f.value, an IntRange) the item provider keys its index map on. */
        @JvmField val f = NearestRange(state)
    }
    /**
     * The library's nearest-range computation: a sliding window of 30 items around the first
     * visible one, widened by 100 items on each side.
     */
    class NearestRange(private val state: LazyListState) {
        val value: pe.d_2
            get() {
                val start = state.firstVisibleItemIndex / 30 * 30
                return maxOf(start - 100, 0) until start + 30 + 100
            }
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

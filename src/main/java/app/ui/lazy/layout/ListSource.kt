package app.ui.lazy.layout

import app.ui.lazy.GridContent

/**
 * The keys of the items in [range] (clipped to the content's size), in order, with each key's
 * index: the key map a lazy layout looks items up by near the visible range.
 */
class ListSource(range: IntRange, content: GridContent) : e0.z0_2(range.first, keysOf(range, content)) {
    private companion object {
        fun keysOf(range: IntRange, content: GridContent): Array<Any?> {
            val last = minOf(range.last, content.itemList().a - 1)
            if (last < range.first) return emptyArray()
            return Array(last - range.first + 1) { offset -> content.keyAt(range.first + offset) }
        }
    }
}

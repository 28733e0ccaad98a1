package app.ui.lazy

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.State
import app.slots.Counter

/**
 * A lazy list's state: its scroll [position] (the first visible index and the range of items near
 * it) and the items pinned while they are off screen.
 */
@OptIn(ExperimentalFoundationApi::class)
class ListContext(
    @JvmField val position: Position,
    @JvmField val pinnedItems: LazyLayoutPinnedItemList,
) {
    class Position(
        @JvmField val indexState: Counter,
        @JvmField val nearestRange: State<IntRange>,
    )
}

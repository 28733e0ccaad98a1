/*
 * Builds the item block that a lazy list or lazy grid runs on its scope. Each constructor fixes
 * mode and stores its arguments in shared untyped fields, and invoke casts them back to the types
 * that constructor took. Both branches create a key selector, a content-type lookup and an
 * item-content object over one list, and register all of them in a single items call. The scope
 * given to invoke must match the mode: a LazyListScope for 0, a LazyGridScope for 1. Otherwise a
 * cast throws.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.compose.EventHandler
import app.detail.CallbackLambda
import app.detail.ListItemAccessor
import app.lists.UiLambda
import com.alsario.tvv3.domain.model.Stream
import news.DispatchingLambda

/** List content: mode 0 fills a LazyColumn with the state's segments, mode 1 fills a LazyVerticalGrid with the items. */
class StreamListContent : (Any?) -> Unit {
    /**
     * Set only by which constructor runs: 0 from the PlayerUiState constructor, 1 from the label
     * constructor; invoke treats any value other than 0 as the grid case.
     */
    val mode: Int
    val items: List<*>
    /**
     * Reused across modes: state1 holds the PlayerUiState or the label, extra1 the Stream or the
     * map, and onClick1 an extra list or a selection callback.
     */
    val state1: Any?
    val extra1: Any?
    val columns: Int
    val colors: u1.x
    val onItemClick1: Function1<Any?, Any?>
    val onClick1: Any?

    override fun invoke(scope: Any?) {
        when (this.mode) {
            0 -> {
                val state = this.state1 as PlayerUiState
                val stream = this.extra1 as Stream
                val extraItems = this.onClick1 as List<*>
                val listScope = scope as LazyListScope
                // The row count comes from the state's leftSegments, not from items; items is only
                // handed to the item content.
                val list = state.leftSegments
                val keySelector = DispatchingLambda(9)
                val size = list.size
                val key = CallbackLambda(keySelector, list, 29)
                val contentType = ListItemAccessor(25, list)
                val itemContent = StreamItemContent(list, this.colors, stream, this.columns, this.onItemClick1, this.items, state, extraItems)
                // The count, key selector and content-type lookup are all built over the same
                // segments list as the item content.
                listScope.items(size, key, contentType, j1.e_2(2039820996, itemContent, true))
                return
            }

            else -> {
                val label = this.state1 as String
                val extraMap = this.extra1 as Map<*, *>
                @Suppress("UNCHECKED_CAST")
                val onSelect = this.onClick1 as Function1<Any?, Any?>
                val gridScope = scope as LazyGridScope
                val keySelector = UiLambda(6)
                // In grid mode, items supplies the count and backs the key, content-type and
                // item-content helpers.
                val gridItems = this.items
                val size = gridItems.size
                val key = EventHandler(keySelector, gridItems, 5)
                val contentType = ItemListAdapter(28, gridItems)
                val itemContent = ItemListContent(gridItems, label, extraMap, this.columns, this.colors, this.onItemClick1, onSelect)
                gridScope.items(
                    count = size,
                    key = key,
                    contentType = contentType,
                    itemContent = j1.e_2(-1942245546, itemContent, true)
                )
                return
            }
        }
    }

    constructor(
        state: PlayerUiState,
        colors: u1.x,
        extra: Stream,
        columns: Int,
        onItemClick: Function1<Any?, Any?>,
        items: List<*>,
        onClick: List<*>
    ) {
        this.mode = 0
        this.state1 = state
        this.colors = colors
        this.extra1 = extra
        this.columns = columns
        this.onItemClick1 = onItemClick
        this.items = items
        this.onClick1 = onClick
    }

    constructor(
        items: List<*>,
        state: String,
        extra: Map<*, *>,
        columns: Int,
        colors: u1.x,
        onItemClick: Function1<Any?, Any?>,
        onClick: Function1<Any?, Any?>
    ) {
        this.mode = 1
        this.items = items
        this.state1 = state
        this.extra1 = extra
        this.columns = columns
        this.colors = colors
        this.onItemClick1 = onItemClick
        this.onClick1 = onClick
    }
}

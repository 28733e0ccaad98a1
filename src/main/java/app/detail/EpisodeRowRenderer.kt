/*
 * Fills a LazyListScope in a fixed order: the primary items, an optional divider, then the
 * secondary items. Each group gets a key function and a content-type accessor, built from its list
 * together with a flag of 0 or 1. Each group's item content object also receives the other list,
 * so items in either group can see both. The divider uses a fixed string key.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

/**
 * Builds a lazy row from two item lists, adding a divider item
 * between them when both have items.
 */
class EpisodeRowRenderer(
    val containerWidth: Float,
    val spacing: Float,
    val items: List<Any?>,
    val secondaryItems: List<Any?>,
    val selectedIndex: Int?,
    val colorA: u1.x,
    val colorB: u1.x,
    val extras: Map<Int, Any?>,
    val modifier: Modifier,
    val itemContent: (Int) -> Unit,
    val columns: Int,
    val onScrollEnd: () -> Unit,
    val headerContent: (Int) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyRow: LazyListScope) {
        val gridState = 8f
        // Container width minus spacing, passed to the divider content together with spacing.
        val totalItems = containerWidth - spacing

        // An empty primary list adds no items here, and it also rules out the divider below.
        if (items.isNotEmpty()) {
            val pageRange = a3.b0_2(9)
            val sz = items.size
            val getItemKey = CallbackLambda(pageRange, items, 0)
            val getContentType = ListItemAccessor(0, items)

            lazyRow.items(sz, getItemKey, getContentType, EpisodeItemLambda(
                items,
                items,
                secondaryItems,
                gridState,
                selectedIndex,
                colorA,
                colorB,
                extras,
                modifier,
                containerWidth,
                spacing,
                itemContent,
                columns,
                onScrollEnd,
                headerContent
            ))
        }

        // Insert a divider item between the two item lists
        if (items.isNotEmpty() && secondaryItems.isNotEmpty()) {
            // A constant key is enough because the divider is added at most once per invocation,
            // so it cannot clash with itself.
            val role = "role_divider"
            val content = RoleDividerLambda(spacing, totalItems)
            lazyRow.item(key = role, content = content)
        }

        // The secondary items are always added, even when the primary list is empty; an empty
        // secondary list adds zero items. Here the key and content-type objects get flag 1, where
        // the primary group above used 0.
        val pageRange = a3.b0_2(10)
        val sz = secondaryItems.size
        val getItemKey = CallbackLambda(pageRange, secondaryItems, 1)
        val getContentType = ListItemAccessor(1, secondaryItems)

        lazyRow.items(sz, getItemKey, getContentType, EpisodeRowLambda(
            secondaryItems,
            selectedIndex,
            items,
            colorA,
            colorB,
            gridState,
            extras,
            modifier,
            containerWidth,
            spacing,
            itemContent,
            columns,
            onScrollEnd,
            headerContent
        ))
    }
}

/*
 * Fills one LazyRow with a ContentGridItem for each catalog item. The object is itself the
 * LazyListScope lambda. Each item is identified by the string "<stableId>_q", which also serves as
 * its content type and selects its optional extras.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyRow content for one row of catalog items.
 */
class ChannelRowContent(
    private val items: List<CatalogItem>,
    private val rowKey: String,
    private val showProgress: Boolean,
    private val watchedBurstThrottle: Int,
    private val isNewSplit: () -> Boolean,
    private val extras: Map<String, CatalogItem>,
    private val onItemSelected: (CatalogItem) -> Unit,
    private val onOverflow: (CatalogItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val total = items.size
        // The content type comes from stableId, so Compose reuses an item's composition only for
        // an item with the same stableId.
        val contentTypeProvider: (Int) -> Any = { idx ->
            val item = items[idx]
            "${item.stableId}_q"
        }
        // Each item is keyed by its unique "<stableId>_q" string, so state follows the item.
        scope.items(
            count = total,
            key = { idx -> "${items[idx].stableId}_q" },
            contentType = contentTypeProvider
        ) { index ->
            val item = items[index]
            val uniqueKey = "${item.stableId}_q"

            // Extras are looked up under prefixed keys: stableId "42" gives "p42_q" and "j42_q",
            // and a missing entry passes null.
            ContentGridItem(
                item = item,
                key = uniqueKey,
                rowKey = rowKey,
                showProgress = showProgress,
                watchedBurstThrottle = watchedBurstThrottle,
                index = index,
                total = items.size,
                isNewSplit = isNewSplit,
                onItemSelected = onItemSelected,
                onOverflow = onOverflow,
                plexWatchedItem = extras["p$uniqueKey"],
                jellyfinWatchedItem = extras["j$uniqueKey"]
            )
        }
    }
}

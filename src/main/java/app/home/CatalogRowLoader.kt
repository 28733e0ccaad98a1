/*
 * Waits frame by frame until a() on the cached state of a row's anchor item returns without
 * throwing, then calls onComplete. After twenty failed frames it checks once more, using the item
 * at the index read from rowListState.
 */
package app.home

import androidx.compose.runtime.withFrameNanos

internal suspend fun loadCatalogRow(
    rowKey: String,
    row: HeroCarouselRow,
    anchorItemIndex: Int?,
    homeItemState: HomeRowStateCache,
    rowListState: c0.x,
    onComplete: () -> Unit,
) {
    if (rowKey != row.key) {
        return
    }

    val itemCount = row.items.size
    // Null anchor means 0; anchor 9 in a 5-item row clamps to 4, and an empty row gives 0, which
    // getOrNull turns into an early return.
    val itemIndex = (anchorItemIndex ?: 0).coerceIn(0, (itemCount - 1).coerceAtLeast(0))
    val item = row.items.getOrNull(itemIndex) ?: return
    val itemKey = item.key ?: return
    val itemState = homeItemState.getOrCreateItemState(row.key, itemKey)
    var isReady = false
    var didKickWorker = false
    // Retry for up to 20 frames; scroll the row to the item once if it is not ready yet.
    for (attempt in 0 until 20) {
        // Any exception from a() counts as not ready.
        isReady = runCatching { itemState.a(); true }.getOrDefault(false)
        if (isReady) {
            break
        }
        if (!didKickWorker) {
            runCatching { rowListState.j(itemIndex, 0) }
            didKickWorker = true
        }
        withFrameNanos { }
    }

    if (!isReady) {
        val focusedItemIndex = rowListState.e.b.e()
            .coerceIn(0, (itemCount - 1).coerceAtLeast(0))
        val focusedItem = row.items.getOrNull(focusedItemIndex)
        val focusedItemKey = focusedItem?.key
        isReady = runCatching {
            if (focusedItemKey != null) {
                homeItemState.getOrCreateItemState(row.key, focusedItemKey).a()
            }
            true
        }.getOrDefault(false)
    }

    if (isReady) {
        onComplete()
    }
}

/*
 * Fills Coil's memory cache ahead of display for the items of a carousel row. After a short wait,
 * run enqueues image requests for at most the first eight items, then watches which indices the
 * row's list state shows and requests those too. Catalog and collection items are sized through
 * PosterSizing, and continue-watching items use the fixed start size. Each cache key holds the
 * pixel size, so the same image at two sizes is cached twice.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PosterPrefetchJob(
    private val enabled: Boolean,
    private val paused: Boolean,
    private val density: Density,
    private val rowsState: MutableState<HeroCarouselRow>,
    private val isPortrait: Boolean,
    private val posterWidth: Float,
    private val posterHeight: Float,
    private val cardWidth: Float,
    private val cardHeight: Float,
    private val startX: Float,
    private val startY: Float,
    private val imageLoader: ImageLoader,
    private val context: Context,
    private val cache: CatalogState,
) {

    suspend fun run() {
        // When disabled or paused, run returns without requesting anything and without watching
        // visible items.
        if (!enabled) return
        if (paused) return

        // A cancellation during this 150 ms wait ends run before any request is made.
        delay(150)

        // Converted from dp once, for example 100f at density 2 gives 200 px, and reused for every
        // continue-watching item.
        val startWpx = startX.let { startW -> startW.let { with(density) { it.dp.roundToPx() } } }
        val startHpx = startY.let { startH -> startH.let { with(density) { it.dp.roundToPx() } } }

        val items = rowsState.value.items
        // For example 20 items gives 8 and 3 items gives 3.
        val maxPrefetchCount = minOf(8, items.size) // Prefetch at most the first 8 items

        for (i in 0 until maxPrefetchCount) {
            val item = items.getOrNull(i)
            if (item == null) continue
            val posterSize: Pair<Int, Int> =
                when (item.item) {
                        is CatalogKey, is CollectionFolder2 -> {
                            val sizeDp = PosterSizing.measure(item, isPortrait, posterWidth, posterHeight, cardWidth, cardHeight)
                            with(density) { sizeDp.width.roundToPx() to sizeDp.height.roundToPx() }
                        }
                        is ContinueWatchingItem -> startWpx to startHpx
                    }
            prefetchPoster(
                imageLoader, context, isPortrait, posterWidth, posterHeight,
                cardWidth, cardHeight, density, startWpx, startHpx,
                item, posterSize.first, posterSize.second
            )
        }

        // Keep prefetching as the visible items change
        snapshotFlow {
                // snapshotFlow reads the visible indices again after every layout change, and
                // distinctUntilChanged drops repeated lists; collect never finishes by itself, so
                // run suspends until its coroutine is cancelled.
                cache.layoutInfo.visibleItemsInfo.map { it.index }
            }
            .distinctUntilChanged()
            .collect { indices ->
                for (idx in indices) {
                    // A visible index can point past the items if rowsState has changed meanwhile,
                    // so such indices are skipped.
                    val item = rowsState.value.items.getOrNull(idx) ?: continue
                    val posterSize: Pair<Int, Int> =
                        when (item.item) {
                                is CatalogKey, is CollectionFolder2 -> {
                                    val sizeDp = PosterSizing.measure(item, isPortrait, posterWidth, posterHeight, cardWidth, cardHeight)
                                    with(density) { sizeDp.width.roundToPx() to sizeDp.height.roundToPx() }
                                }
                                is ContinueWatchingItem -> startWpx to startHpx
                            }
                    // Indices that were already fetched are passed again, and prefetchPoster skips
                    // them once their key is in the memory cache.
                    prefetchPoster(
                        imageLoader, context, isPortrait, posterWidth, posterHeight,
                        cardWidth, cardHeight, density, startWpx, startHpx,
                        item, posterSize.first, posterSize.second
                    )
                }
            }
    }

    companion object {
        /**
         * The item's id serves as both the image data and the start of the cache key, and an item
         * with a null id is skipped.
         */
        internal fun prefetchPoster(
            imageLoader: ImageLoader,
            context: Context,
            isPortrait: Boolean,
            posterWidth: Float,
            posterHeight: Float,
            cardWidth: Float,
            cardHeight: Float,
            density: Density,
            startWpx: Int,
            startHpx: Int,
            item: SectionTitle,
            posterWidthPx: Int,
            posterHeightPx: Int,
        ) {
            val data: String = item.id ?: return
            val cacheKey: String =
                when (item.item) {
                    is CatalogKey, is CollectionFolder2 -> {
                        val sizeDp = PosterSizing.measure(item, isPortrait, posterWidth, posterHeight, cardWidth, cardHeight)
                        "${data}_${with(density) { sizeDp.width.roundToPx() }}x${with(density) { sizeDp.height.roundToPx() }}"
                    }
                    is ContinueWatchingItem -> "${data}_${startWpx}x${startHpx}"
                }
            // For example id "p" at 200 by 300 px gives the key "p_200x300"; with no memory cache
            // configured, the safe call yields null, so the request is always enqueued.
            if (imageLoader.memoryCache?.get(MemoryCache.Key(cacheKey)) == null) {
                val request = ImageRequest.Builder(context).data(data)
                    .memoryCacheKey(cacheKey)
                    .size(posterWidthPx, posterHeightPx)
                    .build()
                imageLoader.enqueue(request)
            }
        }
    }
}

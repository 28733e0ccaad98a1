/*
 * The kinds of item a modern home row holds (SectionTitle.content): a catalog title (CatalogKey),
 * a continue-watching entry (ContinueWatchingItem) and a collection folder (CollectionFolder2).
 * ListItemAccessor, PosterPrefetchJob and ItemPositionCollector tell them apart by type.
 */
package app.home

sealed class CatalogGridComposables {
    // PeriodicRefresher's catalog refresh helpers extend it (CatalogRefreshTargets.kt)
    companion object {
        /** The key a title is stored under in the rows' per-item maps (MetaKeys' "type:id"). */
        fun makeItemKey(id: String, apiType: String): String = MetaKeys.keyOf(id, apiType)
    }
}

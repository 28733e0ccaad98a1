/*
 * Copies newly arrived data and settings into the shared fields of the home view model, then
 * triggers its sync. Each method writes the owner's fields before calling startSync, so the sync
 * reads the new values. syncHomeState also copies display settings into homeStateFlow. When the
 * library contents change, it launches loads only for catalogs that are not loaded yet.
 */
package app.home

import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.TmdbSettings
import kotlinx.coroutines.flow.update

class HomeStateSync(private val owner: HomeViewModel2) {
    
    fun syncRowsByCatalog(rows: Map<String, List<MetaPreview>>) {
        owner.rowsByCatalog = rows
        owner.startSync()
    }
    
    fun syncRecentItems(items: List<MetaPreview>) {
        owner.recentItems = items
        // Rebuilds the addon catalogs from the current popularItems before the sync runs.
        owner.refreshAddonCatalogs(owner.popularItems)
        owner.startSync()
    }
    
    fun syncTrendingItems(items: List<MetaPreview>) {
        owner.trendingItems = items
        owner.refreshAddonCatalogs(owner.popularItems)
        owner.startSync()
    }
    
    fun syncTmdbSettings(settings: TmdbSettings) {
        // Compared before overwriting, because the old language is lost after the next line.
        val tmdbLanguageChanged = owner.tmdbSettings.language != settings.language
        owner.tmdbSettings = settings
        // Only a language change clears hidden ids and expanded row keys.
        if (tmdbLanguageChanged) {
            owner.hiddenItemIds.clear()
            owner.expandedRowKeys.clear()
        }
        owner.startSync()
    }
    
    fun syncHomeState(homeState: HomeState) {
        val hideUnreleasedChanged = homeState.layout != HomeLayout.MODERN &&
                                   homeState.showFullReleaseDate
        // Read before the update below replaces it, so every comparison uses the previous values.
        val oldState = owner.homeStateFlow.value
        val sameLibraryItems = owner.libraryItems == homeState.items
        // Only library contents, hero, layout, hide-unreleased and column count lead to loading or
        // syncing; other fields just update the flow.
        val needsUIUpdate = !sameLibraryItems ||
                          oldState.heroEnabled != homeState.heroEnabled ||
                          oldState.layout != homeState.layout ||
                          oldState.hideUnreleasedContent != homeState.hideUnreleasedContent ||
                          oldState.columnCount != homeState.columnCount
        
        val newItems = homeState.items
        owner.libraryItems = newItems
        
        // Reset focus when the layout changes
        if (oldState.layout != homeState.layout) {
            // A new layout starts with a fresh focus state, dropping any focus kept for the old
            // one.
            owner.skipNextFilter = true
            owner.catalogRowsStateFlow.value = HomeScreenFocusState()
        }
        
        owner.homeStateFlow.update { currentState ->
            currentState.copy(
                heroEnabled = homeState.heroEnabled,
                layout = homeState.layout,
                items = homeState.items,
                showFullReleaseDate = homeState.showFullReleaseDate,
                posterLabelsEnabled = homeState.posterLabelsEnabled,
                catalogAddonNameEnabled = homeState.catalogAddonNameEnabled,
                hideUnreleasedContent = homeState.hideUnreleasedContent,
                catalogTypeSuffixEnabled = homeState.catalogTypeSuffixEnabled,
                focusGlowEnabled = homeState.focusGlowEnabled,
                focusGifEnabled = homeState.focusGifEnabled,
                continueWatchingEnabled = homeState.continueWatchingEnabled,
                rowLimit = homeState.rowLimit,
                shuffleEnabled = homeState.shuffleEnabled,
                ratingsEnabled = homeState.ratingsEnabled,
                trailerTarget = homeState.trailerTarget,
                columnCount = homeState.columnCount,
                spacing = homeState.spacing,
                maxRows = homeState.maxRows
            )
        }
        
        if (needsUIUpdate) {
            // A changed but empty library does nothing here; an unchanged library with other
            // changes takes the else branch and only syncs.
            if (!sameLibraryItems && homeState.items.isNotEmpty()) {
                if (owner.libraryItems.isNotEmpty() && owner.popularItems.isNotEmpty()) {
                    val librarySet = owner.libraryItems.toSet()
                    val loadedKeys = owner.loadedCatalogKeys
                    // The keys are copied under rowsLock so concurrent loaders cannot change the
                    // map during the copy.
                    val loadedCatalogKeys = synchronized(owner.rowsLock) { owner.catalogRowsById.keys.toSet() }
                    // Library entries act as catalog keys; for example, library {A,B,C} with A
                    // loaded leaves {B,C} to fetch.
                    val toFetch = librarySet - loadedCatalogKeys
                    if (toFetch.isEmpty()) {
                        owner.startSync()
                    } else {
                        val catalogItems = owner.popularItems.flatMap { addon ->
                            addon.catalogs
                                .filter {
                                    val key = owner.catalogKey(addon.id, it.apiType, it.id)
                                    // Keeps catalogs still to fetch that are not skipped and whose
                                    // type is not tv, live-tv or channel, compared ignoring case.
                                    key in toFetch && !isSkippedCatalog(it) &&
                                        !it.apiType.equals("tv", true) && !it.apiType.equals("live-tv", true) && !it.apiType.equals("channel", true)
                                }
                                .map { Pair(addon, it) }
                        }
                        if (catalogItems.isNotEmpty()) {
                            // The whole batch shares one version read before launching, and
                            // requestCounter rises by the batch size up front, so three catalogs
                            // add 3.
                            val versionAtStart = owner.lastRequestTime.get()
                            owner.requestCounter.addAndGet(catalogItems.size)
                            catalogItems.forEach { (addon, catalog) ->
                                owner.launchCatalogLoad(addon, catalog, versionAtStart, bypassThrottle = false)
                            }
                        } else {
                            // Nothing passed the filters, so the sync runs with what is already
                            // loaded.
                            owner.startSync()
                        }
                    }
                }
            } else {
                owner.startSync()
            }
        }
    }
}

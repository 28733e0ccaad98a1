/*
 * Extension functions on HomeViewModel2 that fill the home state from catalogs and cached
 * continue-watching data. loadLocaleCatalogs picks a locale, loads its catalog, writes the
 * sections to _homeState and then calls refreshContentLimit. onWatchedIdsChanged and
 * setPendingRows share pendingRows and watchedIds, and both reload through loadHomeCatalogs. The
 * cache readers turn any failure into an empty list.
 */
package app.home

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.flow.update

/**
 * Loads the catalog for the saved locale tag, falling back to the device language
 * and then to "en", and publishes its sections with their unread count.
 */
private suspend fun HomeViewModel2.loadLocaleCatalogs() {
        // A blank stored tag counts as no tag.
        val configuredTag = context
            .getSharedPreferences("app_locale", Context.MODE_PRIVATE)
            .getString("locale_tag", null)
            ?.takeUnless(String::isBlank)
        // With no tag, a device language of "de" gives "de", and an empty device language gives
        // "en".
        val targetLocale = configuredTag ?: Locale.getDefault().language.ifBlank { "en" }
        // Any exception from loadCatalog gives null, so the function returns without changing
        // state or calling refreshContentLimit.
        val loaded = runCatching { contentConfigRepository.loadCatalog(targetLocale, false) }.getOrNull()
            ?: return
        val sections = loaded.sections
        // With five sections of which two are read, unreadNotificationCount becomes 3.
        _homeState.update {
            it.copy(
                sectionCount = sections.size,
                sections = sections,
                unreadNotificationCount = sections.count { item -> !item.isRead }
            )
        }
        refreshContentLimit()
    }

    /**
     * Reloads the pending rows when the set of watched ids changes.
     */
private suspend fun HomeViewModel2.onWatchedIdsChanged(ids: List<String>) {
        val idSet = ids.toSet()
        // Compared as sets, so ["a","b","a"] matches a stored {"a","b"} and causes no reload.
        if (idSet != watchedIds) {
            watchedIds = idSet
            // Rows are invalidated before reloading, so stale rows are not reused.
            invalidateRows(pendingRows)
            if (pendingRows.isNotEmpty()) {
                loadHomeCatalogs(pendingRows, false)
            } else {
                refreshHome()
            }
        }
    }

private suspend fun HomeViewModel2.setPendingRows(rowIds: List<String>) {
        // Stored first so a later watched-ids change reloads these same rows.
        pendingRows = rowIds
        loadHomeCatalogs(rowIds, false)
    }

    // Failures are ignored.
private suspend fun HomeViewModel2.loadPrimaryProgressSafely() {
        runCatching {
            watchProgressRepository.observeContinueWatching()
        }
    }

    /**
     * Reads cached enrichment from [cwEnrichmentCache]; an empty list on failure.
     */
private suspend fun HomeViewModel2.loadCachedEnrichment() =
        runCatching { cwEnrichmentCache.readAll() }.getOrDefault(emptyList())

    /**
     * Reads the latest cached entries from [cwEnrichmentCache]; an empty list on failure.
     */
private suspend fun HomeViewModel2.loadCachedEnrichmentNext() =
        runCatching { cwEnrichmentCache.readLatest() }.getOrDefault(emptyList())

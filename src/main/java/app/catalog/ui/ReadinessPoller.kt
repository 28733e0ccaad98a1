/*
 * Two suspend helpers that run after a sort selection: one re-checks whether the active key's item
 * passes its check, and the other scrolls the rail to that key's entry before running a callback.
 */
package app.catalog.ui

import app.detail.DetailEvent
import app.player2.StreamSourceHelper
import app.player2.SubtitleLanguageRailItem
import kotlinx.coroutines.delay

/**
 * Polls list readiness after sort selection until key validation succeeds.
 */
class ReadinessPoller {

    suspend fun pollUntilReady(
        stateHolder: b1.d1_2<*>,
        catalog: d0.x,
        items: Map<String, u1.x>,
        activeCatalogKey: String?
    ) {
        val stateValue = stateHolder.value
        // The cast throws if the state value is not a LibraryUiState.
        val sortSelectionVersion = (stateValue as LibraryUiState).sortSelectionVersion
        if (sortSelectionVersion <= 0L) return
        val catalogKey = activeCatalogKey ?: return
        // Any exception from catalog.i is swallowed, so the polling still runs.
        runCatching { catalog.i(0, 0) }
        // Up to six checks, 24 ms apart.
        repeat(6) {
            // A missing item or a throwing a() counts as not ready; six failures wait 6 × 24 = 144
            // ms before giving up.
            val valid = (items[catalogKey])?.let { catalogValue ->
                runCatching { catalogValue.a(); }.isSuccess
            } ?: false
            if (valid) return
            delay(24L)
        }
    }

    /** Scrolls to the entry whose key matches [activeCatalogKey], then calls [onAfterScroll]. */
    suspend fun selectIndex(
        catalog: Int,
        activeCatalogKey: String?,
        sortedCatalogs: List<SubtitleLanguageRailItem>,
        context: c0.x,
        items: Map<String, u1.x>,
        onAfterScroll: () -> Unit
    ) {
        if (catalog <= 0) return
        val catalogKey = activeCatalogKey ?: return
        val idx = sortedCatalogs.indexOfFirst { it.key == catalogKey }
        // An unknown key skips the scroll but still runs the callback.
        if (idx < 0) {
            onAfterScroll()
            return
        }
        context.e.a()
        StreamSourceHelper.scrollToIndex(context, idx)
        // A key without an item is scrolled to but not activated.
        items[catalogKey]?.let { DetailEvent.activateWithRetries(it, 2) }
        context.e.a()
        onAfterScroll()
    }

}

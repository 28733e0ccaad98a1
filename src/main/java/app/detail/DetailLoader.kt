/*
 * Runs suspend work for detail screens: loading a TMDB collection into a view model's UI state,
 * moving list focus and submitting profile PINs. loadSettingsCollections checks the settings and
 * the release filter, then calls fetchCollectionInfo. That method reads a cache keyed by id and
 * language on the IO dispatcher, and on a miss calls the API and caches the mapped previews. The
 * focus helpers scroll a LazyListState before they request focus and ignore any focus failure.
 * Each PIN flow sets a submitting flag around its repository call and records a success in a map
 * keyed by id.
 */
package app.detail

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.catalog2.CatalogDateFilter
import app.profile2.ProfilePinViewModel
import app.tmdb.TmdbMetadataService
import com.alsario.tvv3.domain.model.MetaCastMember
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.TmdbSettings
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Coroutine bodies used by the detail screens: collection loading, focus handling and PIN submission. */
private class DetailLoader {
    private suspend fun matchCast(id: Int, cast: List<MetaCastMember>, others: List<MetaCastMember>, focusRequester: FocusRequester, payload: Int?) {
        // Does nothing for a non-positive id or a missing payload; members with null TMDB ids
        // never match.
        if (id <= 0 || payload == null) return
        val matched = cast.any { member -> member.tmdbId != null && member.tmdbId == payload } ||
            others.any { member -> member.tmdbId != null && member.tmdbId == payload }
        if (matched) requestFocusWithRetries(focusRequester, 2)
    }

    private suspend fun loadSettingsCollections(id: Int, settings: TmdbSettings, holder: MetaDetailsViewModel, collectionName: String?) {
        val uiState = holder.uiState
        // When TMDB or collections are off, any earlier collection and name are cleared so stale
        // entries don't stay on screen.
        if (!settings.enabled || !settings.useCollections) {
            uiState.update { it.copy(collection = emptyList(), collectionName = null) }
            return
        }
        // A thrown fetch is logged and treated as empty, so the UI state below is still updated.
        val collection = runCatching {
            fetchCollectionInfo(id, holder.tmdbMetadataService, settings.language)
        }.getOrElse { e ->
            Log.w("MetaDetailsViewModel", "Failed to load collection " + id + ": " + e.message)
            emptyList()
        }
        // Today's date is read once and used for every item's unreleased check.
        val allowed = if (holder.hideUnreleased) {
            val today = LocalDate.now()
            collection.filterNot { CatalogDateFilter.isUnreleased(it, today) }
        } else {
            collection
        }
        uiState.update { it.copy(collection = allowed, collectionName = collectionName) }
    }

    private suspend fun fetchCollectionInfo(id: Int, service: TmdbMetadataService, input: String): List<MetaPreview> =
        withContext(Dispatchers.IO) {
            val language = service.normalizeLanguage(input)
            // If the normalized language is en-US, id 10 gives the key 10:en-US:collection, so
            // each language is cached separately.
            val key = "$id:$language:collection"
            val cached = service.cache.get(key) as List<MetaPreview>?
            if (cached != null) {
                return@withContext cached
            }
            try {
                val response = service.api.getCollectionDetails(id, "", language)
                if (!response.isSuccessful) {
                    Log.w("TmdbMetadataService", "Failed to fetch collection for " + id + ": HTTP " + response.code())
                    return@withContext emptyList<MetaPreview>()
                }
                // A missing body gives no parts; release dates are compared as plain strings, and
                // missing dates become empty strings, which sort last.
                val result = response.body()?.parts.orEmpty()
                    .sortedByDescending { it.releaseDate.orEmpty() }
                // Preferred image languages: base language, full tag, English, then untagged.
                val imageLanguages = language.substringBefore("-") + "," + language + ",en,null"
                // Parts are converted concurrently and awaitAll keeps their order; one failed
                // conversion fails the whole batch into the catch below.
                val previews = coroutineScope {
                    result.map { part ->
                        async { service.toMetaPreview(part, imageLanguages, language) }
                    }.awaitAll()
                }
                // Thrown errors skip this put, so a failed request isn't cached and the next call
                // tries again.
                service.cache.put(key, previews)
                previews
            } catch (e: Exception) {
                Log.w("TmdbMetadataService", "Failed to fetch collection for " + id + ": " + e.message)
                emptyList()
            }
        }

    private suspend fun scrollToTopAndFocus(listState: LazyListState, focusRequester: FocusRequester) {
        runCatching {
            listState.scrollToItem(0, 0)
            // Waiting one frame lets the scrolled list compose before focus is requested.
            withFrameNanos { }
            focusRequester.requestFocus()
        }
    }

    private suspend fun scrollToIndexAndFocus(selectedId: Long?, items: List<*>, listState: LazyListState, index: Int, focusRequester: FocusRequester) {
        if (selectedId == null || items.isEmpty()) return
        // The index is clamped, so 7 on a five-item list scrolls to 4.
        listState.scrollToItem(index.coerceIn(0, items.lastIndex))
        // The 50 ms pause gives the target item time to lay out before focus is requested.
        delay(50L)
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
            // Focus failures are ignored.
        }
    }

    private suspend fun submitPinFlow(viewModel: ProfilePinViewModel, id: Int, profile: String, pin: String, onResult: (Boolean) -> Unit) {
        // The flag stays true for the whole repository call, so the UI can show that a submission
        // is in progress.
        viewModel.pinSubmitting.value = true
        val result = viewModel.repository.submitPin(id, profile, pin)
        val success = result.isSuccess
        if (success) {
            // Builds a new map instead of changing the old one, so observers see a new value; a
            // repeated id just stays true.
            viewModel.submittedPins.value = viewModel.submittedPins.value + (id to true)
        }
        viewModel.pinSubmitting.value = false
        onResult(success)
    }

    private suspend fun submitAdultPinFlow(viewModel: ProfilePinViewModel, id: Int, profile: String, pin: String, onResult: (Boolean) -> Unit) {
        // Follows the same steps as submitPinFlow, using the adult PIN flag, repository call and
        // success map.
        viewModel.adultPinSubmitting.value = true
        val result = viewModel.repository.submitAdultPin(id, profile, pin)
        val success = result.isSuccess
        if (success) {
            viewModel.submittedAdultPins.value = viewModel.submittedAdultPins.value + (id to true)
        }
        viewModel.adultPinSubmitting.value = false
        onResult(success)
    }
}

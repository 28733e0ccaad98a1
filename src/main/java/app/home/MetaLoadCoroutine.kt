/*
 * Runs one of two suspend jobs chosen by the constructor used, each launched with a CoroutineScope
 * argument. Variant 0 waits briefly, then loads details for one MetaPreview through the
 * HomeViewModel: first from the TMDB services, then from the trailer service's catalog meta if
 * that fails. Along the way it updates the view model's id sets and last or selected ids. Variant
 * 1 turns an active flag off, waits a set number of seconds, then turns it back on if enabling
 * still holds and the owner is resumed.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.error.CatalogEventNone as ApiLoading
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Both behaviours share untyped fields (state, forceReload) that invoke casts back by variant;
 * each public constructor fixes variant together with matching argument types, so those casts
 * hold.
 */
@Suppress("UNCHECKED_CAST")
class MetaLoadCoroutine private constructor(
    private val variant: Int,
    private val delaySeconds: Int,
    private val retryCount: Boolean,
    private val owner: LifecycleOwner?,
    private val state: Any,
    private val forceReload: Any,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Variant 1: enabledState is stored in state and activeState in forceReload.
     */
    constructor(
        delaySeconds: Int,
        retryCount: Boolean,
        owner: LifecycleOwner,
        enabledState: MutableState<Boolean>,
        activeState: MutableState<Boolean>,
    ) : this(1, delaySeconds, retryCount, owner, enabledState, activeState)

    /**
     * Variant 0: delaySeconds and owner are unused here, so they are filled with 0 and null.
     */
    constructor(
        state: HomeViewModel,
        forceReload: MetaPreview,
        retryCount: Boolean,
    ) : this(0, 0, retryCount, null, state, forceReload)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val s = state as HomeViewModel
                val preview = forceReload as MetaPreview
                val idValue = preview.id

                // The wait sits outside the try, so cancellation during these 220 ms skips the
                // finally and leaves the selected id untouched; afterwards a changed lastItemId
                // makes the run return at once.
                delay(220L)

                // The finally covers every exit after the wait, including early returns and
                // exceptions from the lookups.
                try {
                    if (s.lastItemId != idValue) {
                        return
                    }

                    // An id already in either set has been handled, so nothing is fetched again.
                    if (s.hiddenItemIds.contains(idValue) || s.expandedRowKeys.contains(idValue)) {
                        return
                    }

                    // Lookup failures are swallowed; a missing id or missing details both count as "not loaded".
                    var detailsLoaded = false
                    if (retryCount) {
                        val tmdbId = runCatching {
                            s.tmdbService.resolveTmdbId(idValue, preview.apiType)
                        }.getOrNull()
                        val metadata = if (tmdbId == null) {
                            null
                        } else {
                            runCatching {
                                s.tmdbMetadataService.fetchDetails(tmdbId, preview.type, s.tmdbSettings.language)
                            }.getOrNull()
                        }
                        // Adding the id to both sets makes later runs stop at the check above and
                        // skips the catalog fallback below.
                        if (metadata != null) {
                            s.hiddenItemIds.add(idValue)
                            s.expandedRowKeys.add(idValue)
                            updateTrailerIds(s, idValue, metadata)
                            detailsLoaded = true
                        }
                    }

                    // Without loaded details, fall back to the catalog meta, at most one request per id at a time.
                    if (!detailsLoaded &&
                        s.itemSelected &&
                        !s.expandedRowKeys.contains(idValue) &&
                        s.hiddenRowKeys.add(idValue)) {
                        // The finally always releases the in-flight mark, even on failure or
                        // cancellation, so a later run can request this id again.
                        try {
                            // first suspends until a non-loading result arrives; if the flow ends
                            // without one, it throws NoSuchElementException, which passes through
                            // both finally blocks.
                            val apiResult = s.metaRepository.observeApiItem(preview.apiType, idValue)
                                .first { it !is ApiLoading }
                            // Only a success marks the id as expanded; any other result leaves it
                            // open for a later attempt.
                            if (apiResult is CatalogSuccess<*>) {
                                s.expandedRowKeys.add(idValue)
                                updateMeta(s, idValue, apiResult.data)
                            }
                        } finally {
                            s.hiddenRowKeys.remove(idValue)
                            if (s.lastItemId == idValue) {
                                s.lastItemId = null
                            }
                        }
                    }
                } finally {
                    // Clears the selection only while it still points at this id, so a newer
                    // selection is kept.
                    if (s.selectedItemIdFlow.value == idValue) {
                        s.setSelectedId(null)
                    }
                }
            }

            else -> {
                val enabledState = state as State<Boolean>
                val activeState = forceReload as MutableState<Boolean>
                // When disabled, the flag is dropped at once and no wait happens.
                if (!enabledState.value) {
                    activeState.value = false
                    return
                }
                // Negative values are clamped, e.g. -3 becomes 0 (no wait), while 5 gives a delay
                // of 5000 ms.
                val seconds = if (delaySeconds < 0) 0 else delaySeconds
                // The flag stays off for the whole wait; enabledState is read again afterwards
                // because it may change meanwhile.
                activeState.value = false
                delay(seconds * 1000L)
                // Only re-activate while the owner is still in the foreground.
                if (enabledState.value &&
                    retryCount &&
                    owner!!.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    activeState.value = true
                }
            }
        }
    }
}

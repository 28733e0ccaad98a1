/*
 * Reloads the live TV channel list and categories into the view model's uiState, and also provides
 * two coroutine helpers: one merges several flows into batches of latest values, the other moves
 * focus back to a remembered element. invoke first marks the state as loading. Inside runCatching
 * it then builds a Triple of sorted channels, deduplicated categories and the selection to keep.
 * It takes these from the session API when refreshSession returns a session, and from the catalog
 * otherwise. Finally it writes either that data or a user-facing error back to uiState, and either
 * path clears isLoading. combineLatest and restoreFocus share no state with the refresher.
 */
package app.player2

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.alsario.AlsaRioContentItemDto
import errors.userMessage
import iptv.buildStreamUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import remote.fetchStreams
import streaming.buildHeaders
import ui.FocusRestoreState
import java.util.concurrent.atomic.AtomicInteger

class CatalogRefresher(private val viewModel: LiveTvViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true, errorMessage = null) }

        var hadSession = false
        val result = runCatching {
            val session = viewModel.sessionRefreshService.refreshSession()
            hadSession = session != null
            if (session != null) {
                // Logged in: channel list and categories come from the Xtream-style API.
                val categoryList = viewModel.xtream.getCategories(session, "get_live_categories")
                // associate keeps the last id when two categories share a name, and the map on the
                // view model is replaced on every refresh.
                viewModel.categoryIds = categoryList.associate { it.categoryName.trim() to it.categoryId }
                val selected = viewModel.uiState.value.selectedCategory
                // A selected name that is no longer in the map gives a null id, so getStreams is
                // called with no category filter.
                val selectedId = selected?.let { viewModel.categoryIds[it] }
                // Offset 0 with an Int.MAX_VALUE limit asks for the whole list in a single page.
                val page = viewModel.xtream.getStreams(
                    session,
                    "get_live_streams",
                    selectedId,
                    ContentType.TV,
                    0,
                    Int.MAX_VALUE,
                )

                // A null or blank backdrop falls back to the icon, and the category name is null
                // when no category id matches. Sorting goes by channelNumber, with nulls first
                // under compareBy, and then by title.
                val mappedChannels = page.items
                    .map { stream ->
                        LiveTvChannelUi(
                            stream.streamId,
                            stream.name,
                            stream.description,
                            stream.icon,
                            stream.backdrop?.takeUnless { it.isBlank() } ?: stream.icon,
                            buildStreamUrl(session, "tv", stream.streamId, null, null, null),
                            stream.streamId.toIntOrNull(),
                            categoryList.firstOrNull { it.categoryId == stream.categoryId }?.categoryName,
                            null,
                            emptyMap(),
                            null,
                            0,
                            false,
                            null,
                            null,
                            false,
                            false,
                        )
                    }
                    .sortedWith(compareBy<LiveTvChannelUi>({ it.channelNumber }, { it.title }))

                // Names are trimmed, blanks are dropped, and duplicates are removed ignoring case
                // while keeping the first spelling. The API order is kept here, unlike the catalog
                // branch, which sorts.
                val categories = categoryList
                    .mapNotNull { it.categoryName.trim().takeIf { name -> name.isNotEmpty() } }
                    .distinctBy { it.lowercase() }

                // The selection survives only if it still names a known category.
                Triple(mappedChannels, categories, if (selected == null || selectedId == null) null else selected)
            } else {
                val selected = viewModel.uiState.value.selectedCategory
                val channelsDto: List<AlsaRioContentItemDto> = viewModel.catalog.fetchStreams(selected)
                // A thrown error, an unsuccessful response and a null body all give an empty
                // category list, so channels still load.
                val categoriesDto: List<String> = runCatching {
                    val response = viewModel.catalog.fetchCategories()
                    if (response.isSuccessful) response.body() ?: emptyList() else emptyList()
                }.getOrDefault(emptyList())

                // This joins the fetched categories with those found on channels. For example,
                // "News" and " news " collapse to the single entry "News".
                val categories = (categoriesDto + channelsDto.mapNotNull { it.category })
                    .mapNotNull { it.trim().takeIf { name -> name.isNotEmpty() } }
                    .distinctBy { it.lowercase() }
                    .sortedWith(String.CASE_INSENSITIVE_ORDER)

                val mappedChannels = channelsDto
                    .map { it.toChannelUi() }
                    .sortedWith(compareBy<LiveTvChannelUi>({ it.channelNumber }, { it.title }))

                // In this branch the selection passes through unchanged, even when it is not among
                // the categories.
                Triple(mappedChannels, categories, selected)
            }
        }

        result.onSuccess { (channels, categories, selected) ->
            val hasSession = hadSession
            // elapsedRealtime is the monotonic time since boot, so wall-clock changes do not
            // affect this timestamp.
            viewModel.lastRefreshAt = SystemClock.elapsedRealtime()
            viewModel.lastCategory = selected
            viewModel.uiState.update {
                it.copy(
                    channels = channels,
                    categories = categories,
                    selectedCategory = selected,
                    guideCache = if (hasSession) emptyMap() else it.guideCache,
                    detailsCache = if (hasSession) emptyMap() else it.detailsCache,
                    artworkCache = if (hasSession) emptyMap() else it.artworkCache,
                    isLoading = false,
                    errorMessage = null,
                )
            }
        }
        // On failure the existing channels and categories stay in place, and only the loading flag
        // and the error text change.
        result.exceptionOrNull()?.let { error ->
            viewModel.uiState.update {
                it.copy(isLoading = false, errorMessage = userMessage(error, viewModel.appContext))
            }
        }
    }

    private fun AlsaRioContentItemDto.toChannelUi(): LiveTvChannelUi {
        // The logo prefers logo, then thumbnail, then poster, and the backdrop falls back to that
        // logo.
        val logoUrl = normalizeImageUrl(logo) ?: normalizeImageUrl(thumbnail) ?: normalizeImageUrl(poster)
        val backdropUrl = normalizeImageUrl(backdrop) ?: logoUrl
        val headers = buildHeaders(userAgent, referer, origin, cookie) ?: emptyMap()
        // DrmInfo is built when any of scheme, license URL or clear key is non-blank; a key id
        // alone does not create one.
        val drm = if (drmScheme.isNullOrBlank() && drmLicenseUrl.isNullOrBlank() && drmClearKey.isNullOrBlank()) {
            null
        } else {
            DrmInfo(drmScheme, drmLicenseUrl, drmKeyId, null, drmClearKey)
        }

        return LiveTvChannelUi(
            id.toString(),
            title,
            description,
            logoUrl,
            backdropUrl,
            streamUrl,
            channelNumber,
            category,
            epgChannelId,
            headers,
            drm,
            catchupDays ?: 0,
            isPremium,
            badge,
            badgeColor,
            isNew,
            isLocked,
        )
    }
}

/**
 * Collects all [flows] concurrently and, once every flow has produced a value,
 * hands the latest values to [transform] after each batch of updates.
 */
internal suspend fun <R, T> CoroutineScope.combineLatest(
    collector: FlowCollector<R>,
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
) {
    val size = flows.size
    if (size == 0) return
    // The unset marker tells "no value yet" apart from a flow that really emits null.
    val unset = Any()
    val latest = arrayOfNulls<Any?>(size)
    latest.fill(unset, 0, size)
    val updates = Channel<IndexedValue<T>>(size)
    val running = AtomicInteger(size)
    for (index in 0 until size) {
        launch {
            try {
                flows[index].collect { value -> updates.send(IndexedValue(index, value)) }
            } finally {
                // The channel closes once the last collector ends, whether normally or by failure;
                // receiveCatching then yields null and the function returns.
                if (running.decrementAndGet() == 0) updates.close()
            }
        }
    }

    // Epochs make sure each flow contributes at most one value per emitted batch.
    val lastEpoch = ByteArray(size)
    var epoch: Byte = 0
    var missing = size
    while (true) {
        epoch++
        var update = updates.receiveCatching().getOrNull() ?: return
        // After waiting for one update, the loop drains further buffered updates without
        // suspending. It stops when a flow shows up twice in the same epoch: that second value is
        // still stored, but it ends the batch. For example, with A1, B1 and A2 buffered, the
        // transform sees [A2, B1].
        while (true) {
            val index = update.index
            val previous = latest[index]
            latest[index] = update.value
            // missing counts the flows still without a value, and transform runs only once it
            // reaches zero.
            if (previous === unset) missing--
            if (lastEpoch[index] == epoch) break
            lastEpoch[index] = epoch
            update = updates.tryReceive().getOrNull() ?: break
        }
        if (missing == 0) {
            // A null factory hands transform the shared latest array itself, which later updates
            // overwrite; a non-null factory gives it a copy.
            val results = arrayFactory()
            @Suppress("UNCHECKED_CAST")
            if (results == null) {
                transform(collector, latest as Array<T>)
            } else {
                (latest as Array<T?>).copyInto(results)
                transform(collector, results as Array<T>)
            }
        }
    }
}

internal suspend fun restoreFocus(
    state: FocusRestoreState,
    requesters: Map<String, FocusRequester>,
    restored: MutableState<Boolean>,
    focusedKey: MutableState<String?>,
) {
    // Once a restore has succeeded, later calls do nothing.
    if (restored.value) return
    val key = state.focusKey
    // Both a key and the restoreFocus flag are required, and an unknown key returns before any
    // frames are awaited.
    if (key == null || !state.restoreFocus) return
    val requester = requesters[key] ?: return
    // Let two frames pass so the target is laid out before it asks for focus.
    repeat(2) { withFrameNanos { } }
    // A failed requestFocus is swallowed and restored stays false, so a later call may try again.
    runCatching { requester.requestFocus() }.onSuccess {
        focusedKey.value = key
        restored.value = true
    }
}

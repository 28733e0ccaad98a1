/*
 * Drives video detail loading for PlayerViewModel, plus two Compose helpers that sequence focus
 * and source-tray visibility. loadVideoDetails resets the UI state, reads the installed addons
 * once and then forwards every stream result to onStreamsLoaded until the stream flow ends.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.ui.VideoUiState
import com.alsario.tvv3.domain.model.Video
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun PlayerViewModel.loadVideoDetails(
    id: String,
    type: String,
    video: Video,
    forceRefresh: Boolean,
    skipCache: Boolean
) {
    pendingLoadContentId = id
    // Captured before the reset below, which may null it, so onStreamsLoaded still receives the
    // earlier default.
    val previousDefaultAddon = _uiState.value.defaultAddon

    // Cached addon and plugin choices are kept only when neither flag is set.
    _uiState.update { state ->
        state.copy(
            isLoading = true,
            showSourceTray = true,
            error = null,
            addonOptions = if (!forceRefresh && !skipCache) state.addonOptions else emptyList(),
            defaultAddon = if (!forceRefresh && !skipCache) state.defaultAddon else null,
            cloudstreamOptions = if (!forceRefresh && !skipCache) state.cloudstreamOptions else emptyList(),
            cloudstreamDefaultPlugin = if (!forceRefresh && !skipCache) state.cloudstreamDefaultPlugin else emptyList(),
            selectedContentId = video.id,
            selectedSeason = video.season,
            selectedEpisode = video.episode,
            selectedContentTitle = video.title
        )
    }

    val addonList = addonRepository.installedAddons().first()
    val addonLabels = addonList.map { it.displayName }
    val content = streamRepository.streams(video.season, video.episode, type, video.id)

    // Collecting suspends this call for as long as the stream flow keeps emitting.
    content.collect { result ->
        onStreamsLoaded(result, addonLabels, previousDefaultAddon, video)
    }
}

internal suspend fun runLoadingSequence(
    resolved: Boolean,
    autoPlay: Boolean,
    providers: List<Any>,
    progressResult: LazyListState,
    item: FocusRequester,
    isMovie: MutableState<Boolean>,
    episodeNumber: MutableIntState
) {
    // Proceeds only for a resolved movie without autoplay that has at least one provider.
    if (!isMovie.value || !resolved || autoPlay || providers.isEmpty()) return
    episodeNumber.intValue = 0
    // Let one frame pass before scrolling.
    withFrameNanos { }
    delay(50L)
    try {
        progressResult.scrollToItem(0, 0)
        item.requestFocus()
    } catch (_: Exception) {
        // no-op
    } finally {
        // The movie flag is cleared even when scrolling or focus throws, so the guard above stops
        // the sequence from running again.
        isMovie.value = false
    }
}

internal suspend fun yield(
    autoPlay: Boolean,
    afterManualMovieStream: Boolean,
    pendingSource: MutableState<String?>,
    videoSourcesReady: State<VideoUiState>,
    sourcesModel: MutableState<Boolean>,
    isMovie: MutableState<Boolean>,
    showSources: MutableState<Boolean>
) {
    val currentSource = pendingSource.value
    // Proceeds only when a source is pending and the trimmed text equals it exactly.
    if (currentSource == null || videoSourcesReady.value.text.trim() != currentSource) return
    if (videoSourcesReady.value.isEditing) {
        sourcesModel.value = true
        return
    }
    // Reads as (isMovie and not sourcesModel) or not autoPlay, so a movie waits until the editing
    // branch above has set sourcesModel.
    if (isMovie.value && !sourcesModel.value || !autoPlay) return
    if (afterManualMovieStream) {
        showSources.value = true
    } else {
        // Without a manual movie stream the tray opens after a short pause instead of at once.
        delay(80L)
        showSources.value = true
    }
    // Clearing the pending source means the tray is opened only once per request.
    pendingSource.value = null
    sourcesModel.value = false
    isMovie.value = false
}

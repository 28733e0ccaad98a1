/*
 * Holds the detail screen's state in one StateFlow. loadContentDetails sets Loading and fetches
 * the details. On success it starts a second coroutine that fetches stream versions and stores
 * them only when there are at least two. The picker and error functions each change one field.
 * Every update writes a copy of the current value, so fields a step leaves out keep their earlier
 * value.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.selvemex.tv.domain.repository.ContentRepository
import timber.log.Timber

@HiltViewModel
class DetailViewModel @Inject constructor(
    private val contentRepository: ContentRepository
) : ViewModel() {

    /**
     * Starts in Loading with no streams, picker hidden and no error, so the screen shows loading
     * before loadContentDetails runs.
     */
    private val _uiState = MutableStateFlow(
        DetailUiState(
            contentState = UiState.Loading,
            availableStreams = emptyList(),
            showStreamPicker = false,
            error = null
        )
    )
    val uiState: StateFlow<DetailUiState> = _uiState.asStateFlow()

    fun loadContentDetails(contentId: String) {
        viewModelScope.launch {
            // Every call resets to Loading, so a reload hides earlier content until the new result
            // arrives. availableStreams from an earlier load is cleared.
            _uiState.value = _uiState.value.copy(contentState = UiState.Loading, availableStreams = emptyList())

            try {
                // If another ContentRepository implementation is injected, this cast throws and
                // the catch below records an Error state.
                val repo = contentRepository as com.selvemex.tv.data.repository.ContentRepositoryImpl
                when (val result = repo.getContentDetails(contentId)) {
                    is Result.Success -> {
                        // Content is published before streams are fetched, so the screen can show
                        // details while the stream request runs in its own coroutine.
                        _uiState.value = _uiState.value.copy(contentState = UiState.Success(result.data))
                        // Load stream links to see if multiple versions exist
                        loadStreamLinks(contentId)
                    }
                    is Result.Error -> {
                        _uiState.value = _uiState.value.copy(
                            contentState = UiState.Error(result.exception.message ?: "Unknown error")
                        )
                    }
                    is Result.Loading -> {
                        _uiState.value = _uiState.value.copy(contentState = UiState.Loading)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the cast or the call end up here as an Error state.
                // availableStreams stays empty from the reset above.
                _uiState.value = _uiState.value.copy(
                    contentState = UiState.Error(e.message ?: "Unknown error")
                )
            }
        }
    }

    /**
     * Runs apart from loadContentDetails, and a failure here is only logged, so contentState and
     * availableStreams stay as they were.
     */
    private fun loadStreamLinks(contentId: String) {
        viewModelScope.launch {
            try {
                val repo = contentRepository as com.selvemex.tv.data.repository.ContentRepositoryImpl
                Timber.d("Getting content streams for: $contentId")
                val response = repo.apiService.getContentStreams(contentId)

                // An unsuccessful response or a null body leaves availableStreams empty, just as a
                // single version does.
                if (response.isSuccessful) {
                    val streams = response.body() ?: emptyList()

                    // Only store stream links if more than one version exists
                    if (streams.size > 1) {
                        // Versions are numbered from 1, so a first stream with no quality,
                        // language, format or default flag gets the label "Version 1".
                        val streamInfoList = streams.mapIndexed { index, stream ->
                            val label = buildStreamLabel(stream, index + 1)
                            // hasDrm is true when either the DRM keys or the DRM type is
                            // non-blank.
                            StreamLinkInfo(
                                id = stream.id,
                                label = label,
                                quality = stream.quality,
                                language = stream.language,
                                format = stream.format,
                                isDefault = stream.isDefault,
                                hasDrm = !stream.drmKeys.isNullOrBlank() || !stream.drmType.isNullOrBlank()
                            )
                        }

                        _uiState.value = _uiState.value.copy(availableStreams = streamInfoList)
                        Timber.d("Loaded ${streamInfoList.size} stream link versions")
                    }
                }
            } catch (e: Exception) {
                // Non-fatal: stream links are optional
                Timber.w(e, "Failed to load stream links (non-fatal)")
            }
        }
    }

    /**
     * Joins the fields that are present with " · " in this order: quality, language, upper-cased
     * format, then a star for the default. For example, 1080p, es, hls and default give "1080p ·
     * es · HLS · ★". The index is used only when no part is present.
     */
    private fun buildStreamLabel(stream: com.selvemex.tv.data.remote.dto.StreamPublicDto, index: Int): String {
        val parts = mutableListOf<String>()
        stream.quality?.let { parts.add(it) }
        stream.language?.let { parts.add(it) }
        stream.format?.let { parts.add(it.uppercase()) }
        if (stream.isDefault) parts.add("★")
        return if (parts.isNotEmpty()) {
            parts.joinToString(" · ")
        } else {
            "Version $index"
        }
    }

    /**
     * Only sets the flag and does not check whether availableStreams has any entries.
     */
    fun showStreamPicker() {
        _uiState.value = _uiState.value.copy(showStreamPicker = true)
    }

    fun hideStreamPicker() {
        _uiState.value = _uiState.value.copy(showStreamPicker = false)
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun toggleFavorite(content: ContentDetails) {
        viewModelScope.launch {
            // Does nothing
        }
    }
}

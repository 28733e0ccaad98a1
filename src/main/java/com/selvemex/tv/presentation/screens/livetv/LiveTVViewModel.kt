package com.selvemex.tv.presentation.screens.livetv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LiveTVViewModel @Inject constructor(
    private val getLiveTVChannelsUseCase: GetLiveTVChannelsUseCase
) : ViewModel() {

    /**
     * Starts in Loading, so the screen shows a loading state before loadChannels is first called;
     * error starts null.
     */
    private val _uiState = MutableStateFlow(LiveTVUiState(Result.Loading, null))
    val uiState: StateFlow<LiveTVUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    fun loadChannels() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Every call resets to Loading first, so a refresh or retry hides the previous list or
            // error while fetching.
            _uiState.update { it.copy(channelsState = Result.Loading) }

            val result = getLiveTVChannelsUseCase.fetchLiveTVChannels()
            // A newer call cancels this load; what the cancelled fetch returns is dropped.
            ensureActive()
            when (result) {
                is Result.Success -> {
                    Timber.d("LiveTVViewModel: Received ${result.data.size} channels from UseCase")
                }
                is Result.Error -> {
                    Timber.e("LiveTVViewModel: Error loading channels: ${result.exception.message}")
                }
                else -> {
                    Timber.d("LiveTVViewModel: Loading state")
                }
            }

            // The result is stored whatever its kind; the branches above only log.
            _uiState.update { it.copy(channelsState = result) }
        }
    }

    /** The same load under the name the direct live TV screen calls. */
    fun loadAllChannels() = loadChannels()

    fun refreshChannels() {
        Timber.d("Refreshing channels")
        loadChannels()
    }

    fun retryLoadChannels() {
        Timber.d("Retrying channels load")
        loadChannels()
    }

    /** The retry under the name the direct live TV screen calls. */
    fun retry() = retryLoadChannels()
}

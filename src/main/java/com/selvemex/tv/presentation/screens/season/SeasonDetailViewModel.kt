package com.selvemex.tv.presentation.screens.season

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.series.GetSeasonEpisodesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for Season Detail Screen.
 * Manages season episodes data loading and state.
 */
@HiltViewModel
class SeasonDetailViewModel
    @Inject
    constructor(
        private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase,
    ) : ViewModel() {
        // Episodes start as Loading, so the screen shows progress before the first load call.
        private val _uiState = MutableStateFlow(SeasonDetailUiState(Result.Loading, null))
        val uiState: StateFlow<SeasonDetailUiState> = _uiState.asStateFlow()

        /**
         * Loads episodes for a specific season.
         *
         * @param seasonId The season ID
         */
        fun loadSeasonEpisodes(seasonId: String) {
            // Each call launches a new coroutine; overlapping calls can finish in any order, and
            // the last to finish sets the state.
            viewModelScope.launch {
                _uiState.update {
                    // Every call resets to Loading before fetching, including refresh and retry.
                    it.copy(episodesState = Result.Loading)
                }

                val result = getSeasonEpisodesUseCase(seasonId)
                _uiState.update {
                    // Only episodesState changes; the other state field keeps its current value.
                    it.copy(episodesState = result)
                }
            }
        }

        /**
         * Refreshes episodes data.
         * Delegates to [loadSeasonEpisodes].
         *
         * @param seasonId The season ID
         */
        fun refreshEpisodes(seasonId: String) {
            Timber.d("Refreshing episodes for season: $seasonId")
            loadSeasonEpisodes(seasonId)
        }

        /**
         * Retries loading episodes.
         *
         * @param seasonId The season ID
         */
        fun retryLoadEpisodes(seasonId: String) {
            Timber.d("Retrying episodes load for season: $seasonId")
            loadSeasonEpisodes(seasonId)
        }

        /** The same call under the name the season screen uses. */
        fun load(seasonId: String) = loadSeasonEpisodes(seasonId)
    }

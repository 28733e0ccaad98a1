package com.selvemex.tv.presentation.screens.season

import kotlinx.coroutines.CoroutineScope

// Effect body that loads the episodes of the shown season.
internal class SeasonDetailEpisodesEffectLambdaC(
    private val viewModel: SeasonDetailViewModel,
    private val seasonId: String,
) {
    /**
     * Loading runs in viewModelScope, so leaving this effect won't cancel it.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadSeasonEpisodes(seasonId)
    }
}

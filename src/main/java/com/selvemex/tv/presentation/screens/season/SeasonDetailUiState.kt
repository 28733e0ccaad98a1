/*
 * Holds the screen's episode load result plus an optional error text.
 */
package com.selvemex.tv.presentation.screens.season

import com.selvemex.tv.domain.model.EpisodeDetails
import com.selvemex.tv.domain.model.Result

data class SeasonDetailUiState(val episodesState: Result<List<EpisodeDetails>>, val error: String?)

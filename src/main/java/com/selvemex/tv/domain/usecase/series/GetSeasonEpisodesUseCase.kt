/*
 * Fetches the episode list for one season and maps the repository response onto the domain Result.
 * A list is returned only when response.a.d() is true and response.b is non-null. Otherwise, or on
 * any thrown exception, the result is Result.Error.
 */
package com.selvemex.tv.domain.usecase.series

import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.ContentRepository
import timber.log.Timber
import javax.inject.Inject

/**
 * Use case to get episodes for a specific season
 */
class GetSeasonEpisodesUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(seasonId: String): Result<List<com.selvemex.tv.domain.model.EpisodeDetails>> {
        return try {
            Timber.d("GetSeasonEpisodesUseCase: Getting episodes for season $seasonId")
            
            // The cast throws ClassCastException for any other ContentRepository implementation,
            // and the catch below turns it into Result.Error.
            val response = (contentRepository as ContentRepositoryImpl).getSeasonEpisodes(seasonId)
            if (response.a.d()) {
                response.b?.let { episodes ->
                    Timber.d("GetSeasonEpisodesUseCase: Successfully got ${episodes.size} episodes")
                    // An empty but non-null list still counts as success; the log above then
                    // reports 0 episodes.
                    return Result.Success(episodes)
                }
            }
            // Unsuccessful response or missing data
            val errorMessage = "Failed to get season episodes: ${response.a.h}"
            Timber.e("GetSeasonEpisodesUseCase: $errorMessage")
            Result.Error(Exception(errorMessage))
        } catch (e: Exception) {
            Timber.e(e, "GetSeasonEpisodesUseCase: Error getting season episodes: ${e.localizedMessage}")
            Result.Error(e)
        }
    }
}

/*
 * Fetches stream data for one episode and wraps the outcome in the domain Result type. The
 * injected repository is cast to ContentRepositoryImpl, and the response is unwrapped only when
 * response.a.d() is true and response.b is non-null. Every other path, including thrown
 * exceptions, becomes Result.Error.
 */
package com.selvemex.tv.domain.usecase.series

import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.domain.model.EpisodeStream
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.ContentRepository
import timber.log.Timber
import javax.inject.Inject

/**
 * Use case to get streaming information for a specific episode
 */
class GetEpisodeStreamUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(episodeId: String): Result<EpisodeStream> {
        return try {
            Timber.d("GetEpisodeStreamUseCase: Getting stream for episode $episodeId")
            
            // If another ContentRepository implementation is injected, this cast throws
            // ClassCastException, which the catch below turns into Result.Error.
            val response = (contentRepository as ContentRepositoryImpl).getEpisodeStream(episodeId)
            if (response.a.d()) {
                response.b?.let { episodeStream ->
                    Timber.d("GetEpisodeStreamUseCase: Successfully got stream for ${episodeStream.title}")
                    // This return leaves invoke directly from the inline let, so the error lines
                    // run only when the check failed or the data was null.
                    return Result.Success(episodeStream)
                }
            }
            // Unsuccessful response or missing data
            val errorMessage = "Failed to get episode stream: ${response.a.h}"
            Timber.e("GetEpisodeStreamUseCase: $errorMessage")
            Result.Error(Exception(errorMessage))
        } catch (e: Exception) {
            Timber.e(e, "GetEpisodeStreamUseCase: Error getting episode stream: ${e.localizedMessage}")
            Result.Error(e)
        }
    }
}

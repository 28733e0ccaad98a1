package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.ContentRepository

/**
 * Use case for getting featured content
 */
class GetFeaturedContentUseCase(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(limit: Int): Result<List<MediaContent>> {
        // The repository already returns a Result. Only thrown exceptions, including a failed
        // cast, get wrapped here.
        return try {
            (contentRepository as com.selvemex.tv.data.repository.ContentRepositoryImpl).getFeaturedContent(limit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The same call under the name the home screen uses. */
    suspend fun fetchFeaturedContent(limit: Int): Result<List<MediaContent>> = invoke(limit)
}

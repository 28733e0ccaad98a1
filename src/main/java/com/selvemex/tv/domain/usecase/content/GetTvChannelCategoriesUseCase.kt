/*
 * Loads the TV channel category names by calling the repository implementation's API service
 * directly rather than a repository method, and maps the outcome to a Result.
 */
package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.ContentRepository
import timber.log.Timber

/**
 * Use case for getting TV channel categories
 */
class GetTvChannelCategoriesUseCase(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(): Result<List<String>> {
        return try {
            Timber.d("Getting TV channel categories")
            val (response, categories) = (contentRepository as com.selvemex.tv.data.repository.ContentRepositoryImpl).apiService.getTvChannelCategories()
            
            // A successful response with a null body counts as a failure, while an empty list is
            // still returned as Success.
            if (response.isSuccessful && categories != null) {
                Timber.d("Fetched ${categories.size} TV channel categories")
                Result.Success(categories)
            } else {
                Result.Error(Exception("Failed to fetch categories: ${response.message}"))
            }
        } catch (e: Exception) {
            // Exceptions become an Error without being logged, unlike the success path above.
            Result.Error(e)
        }
    }

    /** The same call under the name the channel switcher screen uses. */
    suspend fun fetchTvChannelCategories(): Result<List<String>> = invoke()
}

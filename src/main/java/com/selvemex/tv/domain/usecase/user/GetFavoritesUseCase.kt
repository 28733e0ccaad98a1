package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case for retrieving a user's favorite content items.
 *
 * This use case encapsulates the business logic for fetching favorites
 * and ensures proper error handling.
 */
class GetFavoritesUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Execute the use case to get the user's favorites.
     *
     * @return Result of the operation, which contains a list of favorites if successful
     */
    suspend operator fun invoke(): Result<List<com.selvemex.tv.domain.model.FavoriteItem>> {
        // The repository's Result is returned as is; a thrown exception is caught and becomes
        // Result.Error, so callers check the Result instead.
        return try {
            // Call repository to get data
            userRepository.getFavorites()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The same call under the name the profile screen uses. */
    suspend fun getFavorites(): Result<List<com.selvemex.tv.domain.model.FavoriteItem>> = invoke()
}

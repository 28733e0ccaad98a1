package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case for adding a content item to favorites.
 * 
 * This use case encapsulates the business logic for marking content as favorited
 * and ensures proper validation before making the request.
 */
class AddToFavoritesUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Execute the use case to add content to favorites.
     * 
     * @param contentId The ID of the content to add to favorites
     * @return Result of the operation, an error if contentId is blank
     */
    suspend operator fun invoke(contentId: String): Result<Unit> {
        // A blank or whitespace-only ID never reaches the repository; callers get Result.Error
        // rather than an exception.
        return try {
            // Input validation
            require(contentId.isNotBlank()) { "Content ID cannot be empty" }
            
            // Execute the action
            userRepository.addToFavorites(contentId)
        } catch (e: IllegalArgumentException) {
            // Validation failure; handled the same way as any repository exception below.
            Result.Error(e)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}

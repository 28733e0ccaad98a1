package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.WatchHistoryItem
import com.selvemex.tv.domain.repository.UserRepository
import javax.inject.Inject

/**
 * The server's continue-watching list. Screens also reach the repository through it, under
 * either name.
 */
class GetContinueWatchingUseCase @Inject constructor(val userRepository: UserRepository) {
    val repository: UserRepository get() = userRepository

    suspend operator fun invoke(): Result<List<WatchHistoryItem>> = try {
        userRepository.getContinueWatching()
    } catch (e: Exception) {
        Result.Error(e)
    }
}

/*
 * Rejects blank search queries, then passes the rest to the repository implementation, whose
 * Result is returned unchanged; any thrown exception is returned as an Error.
 */
package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.SearchQuery
import com.selvemex.tv.domain.repository.ContentRepository

/**
 * Use case for searching content
 */
class SearchContentUseCase(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(query: SearchQuery): Result<com.selvemex.tv.domain.model.SearchResult> {
        return try {
            // Blank means empty or only whitespace, so a query of "  " is rejected here before any
            // repository call is made.
            if (query.query.isBlank()) {
                return Result.Error(IllegalArgumentException("Search query cannot be empty"))
            }
            
            (contentRepository as com.selvemex.tv.data.repository.ContentRepositoryImpl).searchContent(query)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The same call under the name the category screen uses. */
    suspend fun searchContent(query: SearchQuery): Result<com.selvemex.tv.domain.model.SearchResult> = invoke(query)
}

/*
 * Fetches the details of one content item by id from the content repository and returns its Result
 * unchanged, turning any thrown exception into Result.Error.
 */
package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.ContentDetails as Content
import com.selvemex.tv.domain.model.Result
import javax.inject.Inject
import com.selvemex.tv.domain.repository.ContentRepository

/**
 * Use case untuk mengambil detail konten.
 */
class GetContentDetailsUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) {
    /**
     * Content is an import alias for ContentDetails, so the return type is Result<ContentDetails>.
     */
    suspend operator fun invoke(contentId: String): Result<Content> {
        return try {
            contentRepository.getContentDetails(contentId)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}

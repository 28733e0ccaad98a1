/*
 * Forwards a paged category request to the content repository and returns its Result unchanged,
 * turning any thrown exception into Result.Error.
 */
package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.ContentPage
import com.selvemex.tv.domain.model.Result
import javax.inject.Inject
import com.selvemex.tv.domain.repository.ContentRepository

/**
 * Use case untuk mengambil konten berdasarkan kategori.
 */
class GetContentByCategoryUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) {
    /**
     * If only a categoryId is passed, the repository receives page 1, pageSize 15, and null for
     * both sortBy and filter.
     */
    suspend operator fun invoke(categoryId: String, page: Int = 1, pageSize: Int = 15, sortBy: String? = null, filter: String? = null): Result<ContentPage> {
        return try {
            contentRepository.getContentByCategory(categoryId, page, pageSize, sortBy, filter)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}

/*
 * Asks the content repository for the category list and returns its Result unchanged, so callers
 * receive failures as values instead of exceptions.
 */
package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.Category
import com.selvemex.tv.domain.model.Result
import javax.inject.Inject
import com.selvemex.tv.domain.repository.ContentRepository

/**
 * Use case untuk mengambil daftar kategori.
 */
class GetCategoriesUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(): Result<List<Category>> {
        return try {
            contentRepository.getCategories()
        } catch (e: Exception) {
            // Any exception thrown by the repository is wrapped here, so this method does not
            // rethrow it.
            Result.Error(e)
        }
    }
}

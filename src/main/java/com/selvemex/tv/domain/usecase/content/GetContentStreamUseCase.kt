/*
 * Fetches the stream for a content id. The repository returns a response object, which becomes
 * Result.Success when the response is successful and has a body, and Result.Error otherwise. Each
 * path is logged with Timber.
 */
package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.Result
import javax.inject.Inject
import com.selvemex.tv.domain.repository.ContentRepository
import timber.log.Timber

/**
 * Use case untuk mengambil stream konten.
 */
class GetContentStreamUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(contentId: String): Result<ContentStream> {
        return try {
            Timber.d("GetContentStreamUseCase: Getting stream for content $contentId")
            
            val apiResponse = contentRepository.getContentStream(contentId)
            
            // Both checks are needed: a successful response with no body falls to the error branch
            // and is not treated as success.
            if (apiResponse.isSuccessful && apiResponse.body() != null) {
                val stream = apiResponse.body()!!
                Timber.d("GetContentStreamUseCase: Successfully got stream for ${stream.title}")
                Result.Success(stream)
            } else {
                // The message comes from the response's message() text, not from its body.
                val errorMsg = "Failed to get content stream: ${apiResponse.message()}"
                Timber.e("GetContentStreamUseCase: $errorMsg")
                Result.Error(Exception(errorMsg))
            }
        } catch (e: Exception) {
            val errorMsg = "Error getting content stream: ${e.localizedMessage}"
            Timber.e(e, "GetContentStreamUseCase: $errorMsg")
            // The caught exception is returned as is, and the built message only goes to the log.
            Result.Error(e)
        }
    }
}

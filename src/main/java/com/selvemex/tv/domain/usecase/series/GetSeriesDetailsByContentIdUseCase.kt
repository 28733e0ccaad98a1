/*
 * Resolves series details for a content ID in two repository calls. getContentDetails first
 * determines the content type, and only a SERIES type goes on to getRegularSeriesDetails, which
 * calls getSeriesByContentId. Both steps report through kotlin.Result rather than the domain
 * Result. Domain errors are rewrapped with their original exception, and every other outcome
 * becomes a failure carrying a descriptive Exception.
 */
package com.selvemex.tv.domain.usecase.series

import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.SeriesDetails
import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase
import com.selvemex.tv.domain.repository.ContentRepository
import javax.inject.Inject

/**
 * Gets series details for a content ID
 */
class GetSeriesDetailsByContentIdUseCase @Inject constructor(
    private val contentRepository: ContentRepository,
    getContentDetailsUseCase: GetContentDetailsUseCase
) {
    suspend operator fun invoke(contentId: String): kotlin.Result<SeriesDetails> {
        return try {
            AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: Getting series details for content ID $contentId")
            
            // First, get the content details to understand the actual content type
            val contentResult = (contentRepository as ContentRepositoryImpl).getContentDetails(contentId)
            // Translates the repository's domain Result. Success is inspected further, Error's
            // exception goes into kotlin.Result.failure unchanged, and the last branch covers any
            // other subtype.
            when (contentResult) {
                is com.selvemex.tv.domain.model.Result.Success -> {
                    val contentDetails = contentResult.data
                    AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: Content type is ${contentDetails.type}")
                    AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: Content title: '${contentDetails.title}'")
                    // Null episode or season lists are logged as 0, so a logged count of 0 does
                    // not distinguish an empty list from a missing one.
                    AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: Content has ${contentDetails.episodes?.size ?: 0} episodes")
                    AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: Content has ${contentDetails.seasons?.size ?: 0} seasons")
                    
                    // Example: content of any type other than SERIES returns a failure with the
                    // message "Content is not a series type. Found: " followed by that type, and
                    // the series endpoint is never called.
                    when (contentDetails.type) {
                        ContentType.SERIES -> {
                            // For regular series, try using the series by content ID endpoint
                            AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: Using regular series endpoint")
                            return getRegularSeriesDetails(contentId)
                        }
                        
                        else -> {
                            AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: Content type ${contentDetails.type} is not SERIES")
                            return kotlin.Result.failure(Exception("Content is not a series type. Found: ${contentDetails.type}"))
                        }
                    }
                }
                
                is com.selvemex.tv.domain.model.Result.Error -> {
                    return kotlin.Result.failure(contentResult.exception)
                }
                
                else -> {
                    return kotlin.Result.failure(Exception("Unexpected result type"))
                }
            }
        } catch (e: Exception) {
            // Reached when the cast or getContentDetails throws. Exceptions inside
            // getRegularSeriesDetails are caught there and never reach this block.
            AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: Error getting series details: ${e.localizedMessage}")
            kotlin.Result.failure(e)
        }
    }
    
    /**
     * Handle regular series
     */
    private suspend fun getRegularSeriesDetails(contentId: String): kotlin.Result<SeriesDetails> {
        // Succeeds only when response.a.d() is true and response.b is non-null; otherwise the
        // failure message includes response.a.h. Unlike invoke, this catch returns the exception
        // without logging it.
        return try {
            val response = (contentRepository as ContentRepositoryImpl).getSeriesByContentId(contentId)
            if (response.a.d()) {
                response.b?.let { seriesDetails ->
                    AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: Successfully got series ${seriesDetails.content.title}")
                    return kotlin.Result.success(seriesDetails)
                }
            }
            // Unsuccessful response or missing data
            val errorMessage = "Failed to get series details: ${response.a.h}"
            AppLogger.log(this, "GetSeriesDetailsByContentIdUseCase: $errorMessage")
            kotlin.Result.failure(Exception(errorMessage))
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }
}

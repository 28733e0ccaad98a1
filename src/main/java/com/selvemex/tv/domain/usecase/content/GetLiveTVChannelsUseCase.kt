package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.ContentRepository
import timber.log.Timber

/**
 * Use case for getting Live TV channels from backend only
 */
class GetLiveTVChannelsUseCase(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(): Result<List<LiveTVChannel>> {
        return try {
            Timber.d("GetLiveTVChannelsUseCase: ===== FETCHING LIVE TV CHANNELS FROM BACKEND =====")
            val (response, channels) = (contentRepository as com.selvemex.tv.data.repository.ContentRepositoryImpl).getTvChannels()
            
            // A failed or bodiless response is logged and returned as an Error, so callers can
            // tell it apart from having no channels.
            val backendChannels = if (response.isSuccessful && channels != null) {
                Timber.d("GetLiveTVChannelsUseCase: Successfully fetched ${channels.size} channels from backend")
                channels
            } else {
                Timber.e("GetLiveTVChannelsUseCase: Failed to fetch channels from backend - Response: ${response.code}, Message: ${response.message}")
                return Result.Error(IllegalStateException("Failed to fetch channels from backend - Response: ${response.code}"))
            }
            
            Timber.d("GetLiveTVChannelsUseCase: ===== RETURNING ${backendChannels.size} CHANNELS FROM BACKEND =====")
            Result.Success(backendChannels)
        } catch (e: Exception) {
            Timber.e(e, "GetLiveTVChannelsUseCase: ===== EXCEPTION OCCURRED =====")
            Timber.e("GetLiveTVChannelsUseCase: Exception message: ${e.message}")
            Timber.e("GetLiveTVChannelsUseCase: Exception type: ${e.javaClass.simpleName}")
            Result.Error(e)
        }
    }

    /** The same fetch under the name the live TV screen calls. */
    suspend fun fetchLiveTVChannels(): Result<List<LiveTVChannel>> = invoke()
}

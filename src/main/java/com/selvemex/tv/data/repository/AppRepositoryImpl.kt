package com.selvemex.tv.data.repository

import com.selvemex.tv.data.remote.api.IPTVApiService
import kotlinx.coroutines.flow.flow
import resource.ErrorState
import resource.LoadingState
import resource.ResourceSuccess
import com.selvemex.tv.domain.repository.AppRepository
import okhttp3.OkHttpClient

/**
 * IPTV API implementation. The client is taken for the update download path and is not used by
 * the version check itself.
 */
class AppRepositoryImpl(private val api: IPTVApiService, okHttpClient: OkHttpClient? = null) : AppRepository {

    /**
     * Cold flow: each collection repeats the request, emitting loading, then exactly one success
     * or error.
     */
    override fun checkForUpdate() = flow<resource.Resource<com.selvemex.tv.data.remote.dto.VersionCheckResponseDto>> {
        emit(LoadingState(null, null))
        try {
            // Platform identifier and the app's current version code
            val response = api.checkVersion("tv", 286)
            val data = response.body()

            // A successful status with no body still counts as an error.
            if (response.isSuccessful && data != null) {
                emit(ResourceSuccess(data, null))
            } else {
                emit(ErrorState(null, response.message() ?: "An error occurred"))
            }
        } catch (e: Exception) {
            emit(ErrorState(null, e.localizedMessage ?: "Check connection"))
        }
    }
}

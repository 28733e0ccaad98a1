package com.selvemex.tv.data.repository

import com.selvemex.tv.data.remote.api.IPTVApiService
import kotlinx.coroutines.flow.flow
import resource.ErrorState
import resource.LoadingState
import resource.ResourceSuccess

class AppRepositoryImpl(private val api: IPTVApiService) {

    /**
     * Cold flow: each collection repeats the request, emitting loading, then exactly one success
     * or error.
     */
    fun checkForUpdate() = flow {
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

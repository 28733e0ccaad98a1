package com.selvemex.tv.data.repository

import repository.AppRepository

import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.domain.model.AppUpdateInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.OkHttpClient

/**
 * IPTV API implementation.
 */
class AppRepositoryImpl(
    private val api: IPTVApiService,
    okHttpClient: OkHttpClient
) : AppRepository {

    /**
     * Cold flow: every collection sends a fresh request on the IO dispatcher, and request failures
     * propagate to the collector uncaught.
     */
    override fun checkForUpdate(): Flow<AppUpdateInfo?> = flow {
        val remoteVersion = api.getRemoteVersion()
        emit(remoteVersion)
    }.flowOn(Dispatchers.IO)
}

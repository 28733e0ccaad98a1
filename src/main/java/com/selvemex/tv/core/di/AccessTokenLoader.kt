package com.selvemex.tv.core.di

import com.selvemex.tv.data.local.datastore.TokenManager
import kotlinx.coroutines.flow.first

/**
 * Loads the current access token from the token store.
 */
internal class AccessTokenLoader(private val tokenManager: TokenManager) {

    /**
     * Returns the first value emitted by the token flow.
     */
    suspend fun loadAccessToken(): String? {
        // Suspends until the first emission; first() throws NoSuchElementException if the flow
        // completes without emitting.
        val accessToken = tokenManager.getTokenFlow().first()
        return accessToken
    }
}

package com.selvemex.tv.core.di

import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor of the image loader's own HTTP client: poster and logo requests carry the signed-in
 * user's access token and the User-Agent the backend issued, as API requests do. A request that
 * already has an Authorization header, or made while no token is stored, keeps its headers.
 */
class ImageRequestInterceptor(
    private val tokenManager: TokenManager,
    private val userAgentManager: DynamicUserAgentManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        userAgentManager.getUserAgent()?.takeIf { it.isNotBlank() }?.let { builder.header("User-Agent", it) }
        if (request.header("Authorization") == null) {
            // OkHttp runs interceptors on its own threads, so waiting for the stored token is safe.
            val token = runBlocking { AccessTokenLoader(tokenManager).loadAccessToken() }
            if (!token.isNullOrBlank()) builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}

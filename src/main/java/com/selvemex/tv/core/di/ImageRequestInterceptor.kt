package com.selvemex.tv.core.di

import com.selvemex.tv.core.network.BackendConfig
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor of the image loader's own HTTP client: poster and logo requests carry the User-Agent
 * the backend issued and, when sent to the backend's host (BackendConfig), the signed-in user's
 * access token, as API requests do. A request that already has an Authorization header, goes to
 * another host, or is made while no token is stored, gets no token added.
 */
class ImageRequestInterceptor(
    private val tokenManager: TokenManager,
    private val userAgentManager: DynamicUserAgentManager,
    private val backendConfig: BackendConfig,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        userAgentManager.getUserAgent()?.takeIf { it.isNotBlank() }?.let { builder.header("User-Agent", it) }
        // OkHttp runs interceptors on its own threads, so waiting for the setting and the stored token is safe.
        val backendHost = runBlocking { backendConfig.getBaseUrl() }.toHttpUrlOrNull()?.host
        if (request.header("Authorization") == null && request.url.host.equals(backendHost, ignoreCase = true)) {
            val token = runBlocking { AccessTokenLoader(tokenManager).loadAccessToken() }
            if (!token.isNullOrBlank()) builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}

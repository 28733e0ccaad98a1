/*
 * Attaches an access token to outgoing requests and, when the server answers 401, refreshes the
 * access token under a lock and retries the request once with the new token. intercept reads the
 * stored token from TokenManager, leaves login and activation paths untouched, and sends the
 * request. On a 401 it first checks the peeked body for a disconnection marker. The refresh
 * outcome travels as a SessionResult: success triggers the retry, a disconnection forces logout
 * through TokenManager, and any other failure returns the original 401. Requests that waited on
 * the lock reuse a token that another thread has already stored.
 */
package com.selvemex.tv.data.remote.interceptor

import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.remote.api.RefreshTokenService
import com.selvemex.tv.domain.model.AuthTokens
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

// Result of a token refresh attempt
private sealed class SessionResult {
    /**
     * Holds the token for the retry's Authorization header, either freshly refreshed or one that
     * another thread stored while this one waited.
     */
    data class AccessSuccess(val accessToken: String) : SessionResult()
    object RefreshFailed : SessionResult()
    /**
     * Produced only when the refresh error body mentions the disconnection, and it leads to a
     * forced logout.
     */
    object DeviceDisconnected : SessionResult()
}

/**
 * Thread-safe authentication interceptor for refresh token flow
 *
 * Features:
 * - Adds Authorization header to authenticated requests
 * - Handles 401 Unauthorized responses with token refresh
 * - Thread-safe refresh to prevent multiple concurrent refresh attempts
 * - Automatic retry of failed requests after successful refresh
 */
class AuthInterceptor(
    private val tokenManager: TokenManager,
    private val refreshTokenService: RefreshTokenService
) : Interceptor {

    /**
     * Each interceptor instance has its own monitor, so refreshes are serialized only among
     * requests going through the same instance.
     */
    private val lock = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Trailing slashes are trimmed so the endsWith checks still match, for example
        // "/api/auth/login/" becomes "/api/auth/login".
        val encodedPath = originalRequest.url.encodedPath.trimEnd('/')

        // Skip auth for login/activation endpoints
        if (encodedPath.endsWith("/auth/login") ||
            encodedPath.endsWith("/auth/device/activate") ||
            encodedPath.contains("/devices/activation")
        ) {
            // Public endpoints go out exactly as built, including any Authorization header the
            // caller set.
            return chain.proceed(originalRequest)
        }

        // Get access token from TokenManager or use one explicitly from headers
        val explicitAuth = originalRequest.header("Authorization")?.trim()?.takeIf { it.isNotEmpty() }
        val accessToken =
            runBlocking {
                // Blocks the OkHttp thread until the token flow emits its first value, which may
                // be null.
                tokenManager.getTokenFlow().first()
            }

        if (accessToken.isNullOrEmpty() && explicitAuth == null) {
            Timber.d("No access token available, proceeding without auth")
            return chain.proceed(originalRequest)
        }

        // Add Authorization header
        val authHeader = explicitAuth ?: "Bearer $accessToken"
        val authedRequest =
            originalRequest.newBuilder().apply {
                header("Authorization", authHeader)
            }.build()

        // This is the raw token actually sent, kept so a later check can tell whether another
        // thread refreshed. "Bearer abc" yields "abc". A non-Bearer explicit header yields null,
        // so any stored non-blank token counts as different and is reused without a refresh.
        val requestToken =
            authHeader
                .takeIf { it.isNotBlank() && it.startsWith("Bearer ", ignoreCase = true) }
                ?.substring(7)
                ?.trim()
                ?.takeIf { it.isNotEmpty() }

        // Proceed with request
        val response = chain.proceed(authedRequest)

        // Handle 401 Unauthorized - attempt token refresh
        if (response.code == 401) {
            // A 401 from the refresh call itself is passed through, so handling it cannot start
            // another refresh.
            if (encodedPath.endsWith("/auth/refresh")) {
                Timber.d("AuthInterceptor: Skipping refresh logic for /auth/refresh")
                return response
            }
            // Peek so the body stays readable for the caller of the returned response
            val responseBody = response.peekBody(Long.MAX_VALUE).string()

            // Skip refresh for DELETE requests on device endpoints
            if (originalRequest.method == "DELETE" &&
                encodedPath.contains("/devices/") &&
                !encodedPath.contains("/user/devices/")
            ) {
                // DELETE calls under /devices/ that are not under /user/devices/ return their 401
                // before the disconnection check, so they neither refresh nor force a logout.
                Timber.d("AuthInterceptor: Skipping 401 handling for DELETE /devices request")
                return response
            }
            // A plain substring match on the body clears the tokens with a forced logout and skips
            // the refresh entirely.
            if (responseBody.contains("device_disconnected")) {
                Timber.w("Device has been disconnected remotely, logging out user")
                runBlocking { tokenManager.clearTokensWithForceLogout(TokenManager.ForceLogoutReason.DEVICE_DISCONNECTED) }
                return response
            }

            Timber.d("Received 401, attempting token refresh")

            // SYNCHRONIZED REFRESH: Prevent multiple concurrent refresh attempts
            val tokenResult =
                synchronized(lock) {
                    // Check if token has been updated by another thread while waiting
                    val currentToken = runBlocking { tokenManager.getTokenFlow().first() }

                    // If the active token is different from the token that just failed,
                    // another request has already refreshed it. Reuse current token.
                    if (!currentToken.isNullOrBlank() && currentToken != requestToken) {
                        // If thread A sent "t1" and thread B stored "t2" while A waited on the
                        // lock, A reads "t2", which is not "t1", and retries with "t2" without
                        // calling the server.
                        Timber.d("Token already refreshed by another request, reusing latest token")
                        return@synchronized SessionResult.AccessSuccess(currentToken)
                    }
                    // Otherwise, proceed with refresh attempt

                    try {
                        // The refresh network call runs while holding the lock, so other 401
                        // handlers on this instance block until it finishes.
                        runBlocking {
                            // Read the stored access and refresh tokens
                            val tokensData = tokenManager.getTokenFlow().first()
                            // A missing refresh token becomes "", and this value is what gets
                            // saved back below.
                            val currentRefreshToken =
                                tokenManager.getRefreshTokenFlow().first() ?: ""
                            if (tokensData.isNullOrBlank()) {
                                Timber.w("No access token available for refresh")
                                return@runBlocking SessionResult.RefreshFailed
                            }

                            Timber.d("Attempting to refresh token")
                            // The refresh call authenticates with the current access token, not
                            // the refresh token.
                            val refreshResponse = refreshTokenService.refreshToken("Bearer $tokensData")

                            val raw = refreshResponse.raw()
                            when {
                                !raw.isSuccessful -> {
                                    // The error body can be read only once, and a generic message
                                    // stands in when it is absent.
                                    val err = refreshResponse.errorBody()?.string() ?: "Token refresh failed"
                                    Timber.w("Token refresh failed with code ${raw.code}: $err")
                                    if (err.contains("device_disconnected", ignoreCase = true) ||
                                        err.contains("Device disconnected", ignoreCase = true)
                                    ) {
                                        SessionResult.DeviceDisconnected
                                    } else {
                                        SessionResult.RefreshFailed
                                    }
                                }

                                // Success needs both success == true and a non-empty accessToken.
                                // Any other body, including a 2xx with a null body, falls to the
                                // else branch.
                                refreshResponse.body()?.success == true && !refreshResponse.body()?.accessToken.isNullOrEmpty() -> {
                                    // Keep the stored refresh token
                                    val newTokens =
                                        refreshResponse.body()!!.let { dto ->
                                            AuthTokens(
                                                accessToken = dto.accessToken ?: "",
                                                refreshToken = "",
                                                expiresIn = dto.expiresIn
                                            )
                                        }

                                    // The refresh token read earlier is saved unchanged, since
                                    // newTokens holds "". expiresAt is stored as epoch
                                    // milliseconds in a string: expiresIn 3600 at time 1000000
                                    // gives "4600000".
                                    tokenManager.saveTokens(
                                        accessToken = newTokens.accessToken,
                                        refreshToken = currentRefreshToken,
                                        expiresAt = (System.currentTimeMillis() + newTokens.expiresIn * 1000).toString(),
                                    )

                                    Timber.d("Token refreshed successfully")
                                    SessionResult.AccessSuccess(newTokens.accessToken)
                                }

                                else -> {
                                    Timber.w("Token refresh failed: Invalid response")
                                    SessionResult.RefreshFailed
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Error during token refresh")
                        // Any exception from the token reads, the service call or the save becomes
                        // RefreshFailed, so the caller receives the original 401 instead of an
                        // exception.
                        SessionResult.RefreshFailed
                    }
                }
                    // Handle token update result
            when (tokenResult) {
                is SessionResult.AccessSuccess -> {
                    // The 401 is closed so its connection is released. The retry is proceeded once
                    // and returned whatever its status, with no second refresh.
                    Timber.d("Token refreshed successfully, retrying request")
                    // Close the 401 response before retrying
                    response.close()

                    // Retry the original request with the new access token
                    val newRequest =
                        originalRequest.newBuilder()
                            .header("Authorization", "Bearer ${tokenResult.accessToken}")
                            .build()

                    // The retry is built from originalRequest, so the refreshed token replaces any
                    // explicit header the caller set.
                    return chain.proceed(newRequest)
                }
                SessionResult.DeviceDisconnected -> {
                    Timber.w("Refresh denied because device was disconnected")
                    // This is the same forced logout as the body check above. Afterwards the
                    // original 401 falls through and is returned.
                    runBlocking { tokenManager.clearTokensWithForceLogout(TokenManager.ForceLogoutReason.DEVICE_DISCONNECTED) }
                }
                SessionResult.RefreshFailed -> {
                    // The stored tokens stay in place and the caller gets the 401.
                    Timber.w("Token refresh failed; preserving local TV link state for retry")
                }
            }
        }

        // Reached for every non-401 response and for each 401 whose refresh did not succeed.
        return response
    }
}

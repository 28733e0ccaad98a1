/*
 * Attaches a bearer token and a header-safe User-Agent to every request except login and refresh
 * calls. It refreshes the access token ahead of expiry and again after a 401. Refreshes go through
 * refreshAccessToken, which calls the refresh endpoint synchronously and stores the result with
 * AuthManager.registerDevice. The session ends through restartSession in three cases: a 401 body
 * carries a session-ending code, a refresh yields nothing, or refreshed requests are rejected
 * three times in a row. The retry backoff timestamp and the rejection counter are shared by all
 * concurrent calls through this interceptor.
 */
package app.account

import android.util.Log
import com.selvemex.contract.ApiErrorBody
import app.serialization.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLog
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

internal class AuthInterceptor(
    private val authStore: AuthManager,
    private val refreshTokenService: AuthApi
) : Interceptor {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val refreshMutex = Mutex()
    private var refreshJob: Deferred<String?>? = null
    private var refreshingToken: String? = null

    @Volatile
    private var nextRefreshRetryMillis: Long = 0L

    /**
     * Matched against the code field of a 401 error body. A match ends the session at once without
     * trying a refresh.
     */
    private val unusableSessionCodes = setOf(
        "DEVICE_DISCONNECTED",
        "DEVICE_LIMIT_EXCEEDED",
        "REAUTH_REQUIRED"
    )

    /**
     * Counts retried requests that still got 401 after a refresh produced a new token. It is reset
     * by any non-401 answer and whenever the session is restarted.
     */
    private val consecutiveUnauthorized = AtomicInteger(0)

    private val jsonParser = JsonParser()

    /**
     * Returns null when no refresh token is stored, when the server answers 400, 401 or 403, when
     * the body has no usable token, or on any non-IO exception. Other HTTP failures and IO errors
     * are thrown as IOException, so callers can tell a transient failure from a rejection.
     */
    private suspend fun refreshAccessToken(token: String): String? {
        try {
            val refreshToken = authStore.readSecret("refresh_token")
            if (refreshToken.isNullOrBlank()) {
                AppLog.warn()
                return null
            }

            val response = refreshTokenService.refreshAuthToken(
                "Bearer $token",
                refreshToken
            ).execute()

            if (!response.isSuccessful) {
                val code = response.code()
                if (code == 401 || code == 403 || code == 400) {
                    AppLog.warn(code)
                    return null
                }
                throw IOException("TV token refresh failed: HTTP $code")
            }

            val refreshResponse = response.body()
            val newAccessToken =
                refreshResponse?.resolveAccessToken()?.trim().takeUnless { it.isNullOrEmpty() }
            if (newAccessToken == null) {
                AppLog.warn()
                return null
            }

            // Uses 86400 when neither expiry field is present.
            val expiresIn = refreshResponse?.expiresIn ?: refreshResponse?.expiresInAlt ?: 86400L
            // Stays null when both refresh token fields are blank, and is passed to registerDevice
            // as it is.
            val newRefreshToken =
                refreshResponse?.refreshToken?.takeUnless { it.isNullOrBlank() }
                    ?: refreshResponse?.refreshTokenAlt?.takeUnless { it.isNullOrBlank() }

            authStore.registerDevice(
                token = newAccessToken,
                expiresIn = expiresIn,
                refreshToken = newRefreshToken
            )
            return newAccessToken
        } catch (e: IOException) {
            AppLog.error()
            throw e
        } catch (e: Exception) {
            AppLog.error()
            return null
        } finally {
            // Forget the in-flight refresh only if it still belongs to this token.
            refreshMutex.withLock {
                if (refreshingToken == token) {
                    refreshJob = null
                    refreshingToken = null
                }
            }
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Trimming the trailing slash lets "/auth/refresh/" match too.
        val path = originalRequest.url.encodedPath.trimEnd('/')

        if (
            path.endsWith("/auth/login") ||
            path.endsWith("/auth/refresh")
        ) {
            // Auth endpoints pass through untouched, so the refresh call made below is never
            // intercepted again.
            return chain.proceed(originalRequest)
        }

        runBlocking { authStore.state }

        val tokenAtStart = authStore.state.accessToken

        // Proactively refresh ~5 minutes before expiry
        var token: String? = tokenAtStart
        if (!token.isNullOrBlank()) {
            val nowMillis = System.currentTimeMillis()
            val currentToken = authStore.state.accessToken
            val expiresAt = authStore.state.expiresAtMillis
            val fiveMinutesMillis = 5L * 60L * 1000L
            // Example: with expiresAt 1,000,000 and now 700,000, the check is 700,000 >= 700,000,
            // so refresh is attempted. An expiresAt of 0 means no known expiry, and no proactive
            // refresh happens.
            if (!currentToken.isNullOrBlank() && expiresAt > 0L && nowMillis >= (expiresAt - fiveMinutesMillis)) {
                val checkMillis = System.currentTimeMillis()
                // store.state.expiresAtMillis holds the actual expiry
                val accessExpired = authStore.state.expiresAtMillis.let { exp -> exp > 0L && checkMillis >= exp }
                // Back off for 30s after a non-expiry failure instead of retrying every request.
                if (accessExpired || checkMillis >= nextRefreshRetryMillis) {
                    // If the token is expired and refresh returns null, token stays null and the
                    // request is sent without an Authorization header.
                    token = try {
                        runBlocking { refreshAccessToken(tokenAtStart!!) }
                    } catch (e: IOException) {
                        // Refresh failed.
                        // If the current token is still valid, proceed with it.
                        // If it is already expired, return an error.
                        if (accessExpired) throw e
                        null
                    }
                    if (!token.isNullOrBlank()) {
                        nextRefreshRetryMillis = 0L
                    } else if (!accessExpired) {
                        nextRefreshRetryMillis = checkMillis + 30_000L
                        token = tokenAtStart
                    }
                }
            }
        }

        val rawUserAgent = authStore.state.userAgent.takeUnless { it.isNullOrBlank() } ?: run {
            val userName = authStore.state.userName.orEmpty()
            val shortName = userName.ifBlank { "user" }
            "${"ExampleTv".lowercase(Locale.ROOT).replace(" ", "")}+$shortName"
        }
        // Keep only HTAB and printable ASCII characters.
        val headerSafeUserAgent = rawUserAgent.filter { it == '\t' || it.code in 0x20..0x7e }

        // Without a token the original request is sent unchanged, so the User-Agent is not
        // replaced either.
        val baseRequest = if (!token.isNullOrBlank())
            originalRequest.newBuilder()
                .header("Authorization", "Bearer $token")
                .header("User-Agent", headerSafeUserAgent)
                .build()
        else originalRequest

        val response = chain.proceed(baseRequest)

        // If 401: try refreshing once and retry
        if (response.code != 401) {
            // Any non-401 answer resets the rejection streak.
            consecutiveUnauthorized.set(0)
            return response
        }

        // Only these error codes mean the session itself can no longer be used.
        val responseCode =
            runCatching {
                // peekBody reads at most 2048 bytes without consuming the body, so the same
                // response can still be returned. A parse failure gives null and falls through to
                // the refresh path.
                jsonParser.fromJson(ApiErrorBody::class.java, response.peekBody(2048L).string())?.code
            }.getOrNull()
        if (responseCode in unusableSessionCodes) {
            // Forward the 401 without closing it or retrying, and end the session.
            Log.w("ExampleAuthInt", "session unusable (" + responseCode + "); signing out")
            authStore.restartSession()
            consecutiveUnauthorized.set(0)
            return response
        }

        val newToken = try {
            // With no token there is nothing to refresh, and newToken is null.
            if (!token.isNullOrBlank()) runBlocking { refreshAccessToken(token!!) } else null
        } catch (e: IOException) {
            response.close()
            throw e
        }
        // Getting the same token back would only repeat the rejected request, so no retry is made.
        // The session is ended only if the request started with a token.
        if (newToken.isNullOrBlank() || newToken == token) {
            // No new token (or the same one back): end the session if one was in use.
            if (!tokenAtStart.isNullOrBlank()) {
                authStore.restartSession()
                consecutiveUnauthorized.set(0)
            }
            return response
        }
        // The first response must be closed before the chain can proceed again.
        response.close()
        val retried = chain.proceed(
            originalRequest.newBuilder()
                .header("Authorization", "Bearer $newToken")
                .header("User-Agent", headerSafeUserAgent)
                .build()
        )
        if (retried.code != 401) {
            consecutiveUnauthorized.set(0)
            return retried
        }
        // The refreshed token was rejected too: end the session only after three
        // rejections in a row.
        val unauthorizedStreak = consecutiveUnauthorized.incrementAndGet()
        // Example: the counter stands at 2 and a third refreshed retry gets 401, so it becomes 3.
        // The session restarts and the counter returns to 0.
        if (unauthorizedStreak >= 3) {
            Log.w("ExampleAuthInt", "$unauthorizedStreak refreshed requests still rejected; signing out")
            authStore.restartSession()
            consecutiveUnauthorized.set(0)
        }
        return retried
    }

    // The shared refresh under the names the token task (SessionTokenResolver, CoroutineTask2 kind 19) reads.
    internal val mutex: Mutex get() = refreshMutex
    internal val store: AuthManager get() = authStore
    internal val refreshScope: CoroutineScope get() = scope
    @Suppress("UNCHECKED_CAST")
    internal var pendingRequest: Deferred<Any?>?
        get() = refreshJob
        set(value) { refreshJob = value as Deferred<String?>? }
    internal var pendingKey: String?
        get() = refreshingToken
        set(value) { refreshingToken = value }

    /** One refresh of [token] (the body the shared request runs: LaunchTask kind 6). */
    internal suspend fun refreshToken(token: String): String? = refreshAccessToken(token)
}

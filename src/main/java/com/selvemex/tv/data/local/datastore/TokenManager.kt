/*
 * Keeps the session's access, refresh and expiry tokens, plus a device token, in a Preferences
 * DataStore and serves them back as flows. Each write is one dataStore.edit call, and each read
 * starts from dataStore.data, either mapped into AuthTokens by tokens or wrapped in a TokenFlow
 * built with an integer argument. clearTokensWithForceLogout removes the session keys and then
 * emits a reason on a shared flow that eventSource wraps. The device token is kept apart:
 * clearTokens leaves it in place, and only clearDeviceToken removes it.
 */
package com.selvemex.tv.data.local.datastore

import W3.n_2
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import mapping.TokenFlow
import com.selvemex.tv.domain.model.AuthTokens
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class TokenManager(private val dataStore: DataStore<Preferences>) {

    companion object {
        /**
         * These strings are the names the values are persisted under, so renaming one makes values
         * already saved under the old name unreadable, and the user appears signed out.
         */
        val ACCESS_TOKEN_KEY = stringPreferencesKey("access_token")
        val REFRESH_TOKEN_KEY = stringPreferencesKey("refresh_token")
        /**
         * The expiry is stored as a string, and tokens parses it with toLongOrNull, so a value
         * that is not a whole number reads as 0 and gives expiresIn 0.
         */
        val TOKEN_EXPIRY_KEY = stringPreferencesKey("token_expiry")
        val DEVICE_TOKEN_KEY = stringPreferencesKey("device_token")

        // The edit functions beside this class (SaveTokensEdit.kt and the rest) name the keys so.
        val accessTokenKey get() = ACCESS_TOKEN_KEY
        val refreshTokenKey get() = REFRESH_TOKEN_KEY
        val tokenExpiryKey get() = TOKEN_EXPIRY_KEY
        val deviceTokenKey get() = DEVICE_TOKEN_KEY
    }

    /** Why the session was ended by the app rather than by the user. */
    enum class ForceLogoutReason {
        DEVICE_DISCONNECTED
    }

    /**
     * With replay 0, a collector that subscribes after an emit never sees it, and tryEmit with no
     * collector drops the reason. The one-slot buffer lets tryEmit succeed without suspending
     * while a collector is still handling an earlier reason.
     */
    private val _eventFlow = MutableSharedFlow<ForceLogoutReason>(replay = 0, extraBufferCapacity = 1)
    val eventSource = n_2(_eventFlow)

    /**
     * Returns a TokenFlow that provides reactive token streaming
     */
    fun getTokenFlow(): TokenFlow {
        // Each call wraps the same dataStore.data in a new TokenFlow, so callers share the stored
        // data but not a cached object.
        return TokenFlow(dataStore.data, 0)
    }

    // The players and view models name the same access-token stream so.
    fun observeToken(): TokenFlow = getTokenFlow()
    fun getToken(): TokenFlow = getTokenFlow()
    fun tokenFlow(): TokenFlow = getTokenFlow()

    /**
     * The stored session; absent tokens read as "". expiresIn counts the seconds left until the
     * stored expiry (epoch milliseconds), 0 when it has passed or none is stored.
     */
    val tokens: Flow<AuthTokens> = dataStore.data.map { prefs ->
        val expiry = prefs[TOKEN_EXPIRY_KEY]?.toLongOrNull() ?: 0L
        // expiresIn is computed when the store emits and is not counted down afterwards. For
        // example, an expiry of 1000090500 with now at 1000000000 gives 90500 ms, which becomes 90
        // seconds with the remainder dropped. An expiry that has passed gives a negative value,
        // which is raised to 0.
        AuthTokens(
            accessToken = prefs[ACCESS_TOKEN_KEY] ?: "",
            refreshToken = prefs[REFRESH_TOKEN_KEY] ?: "",
            expiresIn = ((expiry - System.currentTimeMillis()) / 1000).coerceAtLeast(0L)
        )
    }

    /** The device token saved at device registration, or null. */
    fun getDeviceTokenFlow(): TokenFlow = TokenFlow(dataStore.data, 1)

    /** The stored refresh token, or null when none is saved. */
    fun getRefreshTokenFlow(): TokenFlow {
        return TokenFlow(dataStore.data, 2)
    }

    /**
     * Like every method here, errors are logged and swallowed (a save lets cancellation through),
     * so the caller cannot tell whether the write happened.
     */
    suspend fun saveAccessToken(token: String) {
        try {
            dataStore.edit { preferences ->
                preferences[ACCESS_TOKEN_KEY] = token
            }
            Timber.d("Access token saved successfully")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to save access token")
        }
    }

    suspend fun saveRefreshToken(token: String) {
        try {
            dataStore.edit { preferences ->
                preferences[REFRESH_TOKEN_KEY] = token
            }
            Timber.d("Refresh token saved successfully")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to save refresh token")
        }
    }

    suspend fun saveTokenExpiry(expiry: String) {
        try {
            dataStore.edit { preferences ->
                preferences[TOKEN_EXPIRY_KEY] = expiry
            }
            Timber.d("Token expiry saved successfully")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to save token expiry")
        }
    }

    suspend fun saveDeviceToken(token: String) {
        try {
            dataStore.edit { preferences ->
                preferences[DEVICE_TOKEN_KEY] = token
            }
            Timber.d("Device token saved successfully")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to save device token")
        }
    }

    suspend fun saveTokens(accessToken: String, refreshToken: String, expiresAt: String) {
        try {
            // Writing all three keys in one edit means a collector of tokens never sees a new
            // access token beside an old refresh token or expiry.
            dataStore.edit { preferences ->
                preferences[ACCESS_TOKEN_KEY] = accessToken
                preferences[REFRESH_TOKEN_KEY] = refreshToken
                preferences[TOKEN_EXPIRY_KEY] = expiresAt
            }
            Timber.d("Authentication tokens saved successfully")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to save authentication tokens")
        }
    }

    suspend fun clearTokens() {
        try {
            dataStore.edit { preferences ->
                preferences.remove(ACCESS_TOKEN_KEY)
                preferences.remove(REFRESH_TOKEN_KEY)
                preferences.remove(TOKEN_EXPIRY_KEY)
             }
            Timber.d("All tokens cleared successfully")
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear tokens")
        }
    }

    /**
     * Only this method notifies eventSource; clearTokens removes the same keys without sending any
     * event.
     */
    suspend fun clearTokensWithForceLogout(reason: ForceLogoutReason) {
        try {
            dataStore.edit { preferences ->
                preferences.remove(ACCESS_TOKEN_KEY)
                preferences.remove(REFRESH_TOKEN_KEY)
                preferences.remove(TOKEN_EXPIRY_KEY)
             }
            Timber.d("All tokens cleared for force logout: $reason")
            // Emitting after the edit means no reason is sent when the removal throws. The Boolean
            // from tryEmit is ignored, so a reason that finds the buffer full is lost without a
            // log line.
            _eventFlow.tryEmit(reason)
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear tokens for force logout")
         }
    }

    /**
     * Removing only DEVICE_TOKEN_KEY leaves the session keys and their flows untouched.
     */
    suspend fun clearDeviceToken() {
        try {
            dataStore.edit { preferences ->
                preferences.remove(DEVICE_TOKEN_KEY)
            }
            Timber.d("Device token cleared successfully")
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear device token")
        }
    }
}

/*
 * Keeps the signed-in session for the app: tokens, refresh token, server URL and user agent go
 * into an encrypted secret store, while username, expiry and account fields go into a preferences
 * DataStore. An in-memory cache mirrors the main values so they can be read without suspending. On
 * construction a background job moves any token values still held in preferences into the
 * encrypted store, then reloads the cache. The login and registration methods normalize the token
 * and persist everything before updating the cache, so a failed write leaves the old cached values
 * in place; saveLogin alone sets the cache before its preferences edit, on which the session flow
 * emits and the device registration starts.
 */
package app.account

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.coroutines.ReloadModel
import app.logging.Logger
import app.security.EncryptedSecretStore
import com.alsario.tvv3.data.local.PreferenceFlowSource
import com.alsario.tvv3.alsario.AlsaRioLoginResponseDto
import com.alsario.tvv3.alsario.AlsaRioUserDto
import com.selvemex.contract.ContentSource
import com.selvemex.contract.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import p4.get
import p4.remove
import p4.set
import java.util.Locale

class AuthManager(
    private val context: Context,
    private val encryptedSecretsStore: EncryptedSecretStore,
) {
    /**
     * Snapshot of the values read most often; an expiry of 0 means none is known.
     */
    private data class AuthCache(
        val expiryTimeMs: Long,
        val accessToken: String?,
        val userAgent: String?,
        val username: String?,
    )

    /**
     * Always replaced as a whole via copy or a new instance, and marked volatile so a swap made on
     * an IO thread is seen by readers on other threads.
     */
    @Volatile
    private var cache = AuthCache(0L, null, null, null)

    /** The cached session values as the request interceptor reads them, without suspending. */
    class State(val accessToken: String?, val expiresAtMillis: Long, val userAgent: String?, val userName: String?)

    val state: State get() = cache.let { State(it.accessToken, it.expiryTimeMs, it.userAgent, it.username) }

    /** The cached access token that signed requests and the security reporter go by; null when signed out. */
    fun getAuthKey(): String? = cache.accessToken

    /**
     * SupervisorJob keeps one failed background job from cancelling the others launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = ReloadModel()

    val localRepository: PreferenceFlowSource<AlsaRioAuthSession> = PreferenceFlowSource(
        AlsaRioAuthStore.getAuthDataStore(context).data,
        this,
        11,
    )

    init {
        /**
         * Runs off the calling thread, so the cache may still be empty just after construction.
         */
        scope.launch { restoreTokens() }
    }

    // Moves tokens found in the preferences store into the encrypted store.
    private suspend fun restoreTokens() {
        try {
            val data = AlsaRioAuthStore.getAuthDataStore(context).data.first()
            val legacyAccess = data[PreferenceKeys.accessToken]
            val legacyRefresh = data[PreferenceKeys.refreshToken]
            val legacyXuiUrl = data[PreferenceKeys.xuiUrl]
            val legacyUa = data[PreferenceKeys.userAgent]
            val legacyDeviceToken = data[PreferenceKeys.deviceToken]

            // If every value is null or blank, nothing is copied and nothing is removed from
            // preferences.
            val hasAny = listOf(legacyAccess, legacyRefresh, legacyXuiUrl, legacyUa, legacyDeviceToken).any { it.isNullOrBlank().not() }
            if (hasAny.not()) return loadState()

            if (legacyAccess != null) encryptedSecretsStore.putSecret("access_token", legacyAccess)
            if (legacyRefresh != null) encryptedSecretsStore.putSecret("refresh_token", legacyRefresh)
            if (legacyXuiUrl != null) encryptedSecretsStore.putSecret("xui_url", legacyXuiUrl)
            if (legacyUa != null) encryptedSecretsStore.putSecret("user_agent", legacyUa)
            if (legacyDeviceToken != null) encryptedSecretsStore.putSecret("device_token", legacyDeviceToken)

            // Old entries are removed only after all copies succeed; if a put throws, the catch
            // below runs and the preference values stay for the next start.
            AlsaRioAuthStore.getAuthDataStore(context).edit {
                it.remove(PreferenceKeys.accessToken)
                it.remove(PreferenceKeys.refreshToken)
                it.remove(PreferenceKeys.xuiUrl)
                it.remove(PreferenceKeys.userAgent)
                it.remove(PreferenceKeys.deviceToken)
            }
            // Refreshes the cache from the encrypted store now that the tokens live there.
            loadState()
        } catch (exception: Exception) {
            Logger.report()
        }
    }

    /**
     * Example: "  Bearer abc " trims to "Bearer abc", loses the prefix and returns "abc"; null or
     * whitespace-only input returns null.
     */
    private fun normalizeToken(token: String?): String? {
        val trimmed = token?.trim() ?: return null
        val unwrapped = trimmed
            .removePrefix("Bearer ")
            .removePrefix("bearer ").trim()
        return unwrapped.ifBlank { null }
    }

    suspend fun clearSession() {
        // The cache is cleared first, so readers see no session while the stored values are being
        // removed.
        cache = AuthCache(0L, null, null, null)
        encryptedSecretsStore.removeSecret("access_token")
        encryptedSecretsStore.removeSecret("refresh_token")
        encryptedSecretsStore.removeSecret("xui_url")
        encryptedSecretsStore.removeSecret("user_agent")
        encryptedSecretsStore.removeSecret("device_token")
        AlsaRioAuthStore.getAuthDataStore(context).edit { it.remove(PreferenceKeys.accountUserId) }
    }

    fun restartSession() {
        // The cache is emptied at once; the stored session is cleared in the background.
        cache = AuthCache(0L, null, null, null)
        scope.launch {
            clearSession()
        }
    }

    private suspend fun loadState() {
        val data = AlsaRioAuthStore.getAuthDataStore(context).data.first()
        // The token and user agent come from the encrypted store, while the username and expiry
        // come from preferences; a missing expiry becomes 0.
        cache = cache.copy(
            accessToken = encryptedSecretsStore.getSecret("access_token"),
            userAgent = encryptedSecretsStore.getSecret("user_agent"),
            username = data[PreferenceKeys.username],
            expiryTimeMs = data[PreferenceKeys.expiryTimeMs] ?: 0L,
        )
    }

    suspend fun readExpiryMillis(): Long? {
        val data = AlsaRioAuthStore.getAuthDataStore(context).data.first()
        // Returns the userId entry, or lastAccountUserId if it is absent.
        return data[PreferenceKeys.userId] ?: data[PreferenceKeys.lastAccountUserId]
    }

    fun readSecret(key: String): String? = runCatching { encryptedSecretsStore.getSecret(key) }
        .onFailure { Logger.report() }
        .getOrNull()

    suspend fun registerDevice(
        token: String,
        expiresIn: Long?,
        refreshToken: String?,
    ) {
        // Throws before anything is written if the token is missing or normalizes to blank.
        val normalizedToken = normalizeToken(token)
            ?: throw IllegalArgumentException("Device registration response did not include an access token")

        // secure token
        encryptedSecretsStore.putSecret("access_token", normalizedToken)
        // A blank or absent refresh token leaves any stored one untouched, unlike the login
        // methods, which remove it.
        refreshToken
            ?.takeIf { it.isNotBlank() }
            ?.let { encryptedSecretsStore.putSecret("refresh_token", it) }

        // expiresIn is in seconds; for example, 3600 gives now plus 3,600,000 ms. Null, zero or a
        // negative value gives 0.
        val expiry = if (expiresIn != null && expiresIn > 0) {
            System.currentTimeMillis() + (expiresIn * 1000L)
        } else {
            0L
        }
        if (expiry > 0L) {
            AlsaRioAuthStore.getAuthDataStore(context).edit {
                it[PreferenceKeys.expiryTimeMs] = expiry
            }
            cache = cache.copy(
                expiryTimeMs = expiry,
                accessToken = normalizedToken,
            )
        } else {
            // Without a positive expiry, both the stored and the cached expiry keep their previous
            // values.
            cache = cache.copy(
                accessToken = normalizedToken,
            )
        }
    }

    /**
     * Keeps the token a device registration returns as the device token, which the session's
     * hasDeviceToken reads; a blank token is not kept. The session holds no expiry of its own for
     * it, so expiresIn is not stored; a non-blank refresh token replaces the stored one.
     */
    suspend fun saveDeviceToken(token: String, expiresIn: Long?, refreshToken: String?) {
        val normalizedToken = normalizeToken(token) ?: return
        encryptedSecretsStore.putSecret("device_token", normalizedToken)
        refreshToken
            ?.takeIf { it.isNotBlank() }
            ?.let { encryptedSecretsStore.putSecret("refresh_token", it) }
    }

    /** Records when this device was registered (deviceRegisteredAt); the session flow emits again. */
    suspend fun writeDeviceRegistered() {
        AlsaRioAuthStore.getAuthDataStore(context).edit {
            it[PreferenceKeys.deviceRegisteredAt] = System.currentTimeMillis()
        }
    }

    suspend fun saveLogin(
        auth: LoginResponse,
        usernameFallback: String,
        deviceLabel: String?,
        lastAuth: String?,
    ) {
        val normalizedToken = normalizeToken(auth.token)
            ?: throw IllegalArgumentException("Login response did not include an access token")
        val user = auth.user
            ?: throw IllegalArgumentException("Login response did not include a user")

        // A zero or negative expiresIn falls back to one day: 86,400 s, or 86,400,000 ms.
        val ttlSeconds = auth.expiresIn.takeIf { it > 0L } ?: (24L * 60L * 60L)
        val expiry = System.currentTimeMillis() + (ttlSeconds * 1000L)

        val username = user.username?.takeIf { it.isNotBlank() } ?: usernameFallback
        // For the username "alice" this builds "demoplayer+alice".
        val baseName = listOf("Demo Player".lowercase(Locale.ROOT).replace(" ", ""), "+", username)
            .joinToString("")
        val uaString = baseName

        val contentSourceValue = when (user.contentSource) {
            ContentSource.XUI -> "xui"
            ContentSource.INTERNAL -> "internal"
            null -> null
        }

        encryptedSecretsStore.putSecret("access_token", normalizedToken)
        // When the value is null or blank, takeIf yields null and the elvis branch removes the
        // stored secret instead.
        auth.refreshToken
            ?.takeIf { it.isNotBlank() }
            ?.let { encryptedSecretsStore.putSecret("refresh_token", it) }
            ?: run { encryptedSecretsStore.removeSecret("refresh_token") }
        user.xuiUrl
            ?.takeIf { it.isNotBlank() }
            ?.let { encryptedSecretsStore.putSecret("xui_url", it) }
            ?: run { encryptedSecretsStore.removeSecret("xui_url") }
        encryptedSecretsStore.putSecret("user_agent", uaString)
        // The cache is updated before the preferences edit: the session flow emits on that edit, and the device
        // registration it starts is signed from this cache.
        cache = cache.copy(
            expiryTimeMs = expiry,
            accessToken = normalizedToken,
            userAgent = uaString,
            username = username,
        )

        AlsaRioAuthStore.getAuthDataStore(context).edit { prefs ->
            prefs[PreferenceKeys.username] = username
            // A null content source is stored as an empty string.
            prefs[PreferenceKeys.contentSource] = contentSourceValue.orEmpty()
            prefs[PreferenceKeys.deviceLabel] = deviceLabel.orEmpty()
            prefs[PreferenceKeys.lastAuth] = lastAuth.orEmpty()
            // xuiUserId and premiumExpireMs are reset to 0 on each login.
            prefs[PreferenceKeys.userId] = user.id
            prefs[PreferenceKeys.xuiUserId] = 0L
            prefs[PreferenceKeys.expiryTimeMs] = expiry
            prefs[PreferenceKeys.premiumExpireMs] = 0L
        }
    }

    suspend fun saveAlsaRioLogin(
        auth: AlsaRioLoginResponseDto,
        usernameFallback: String,
        deviceLabel: String?,
        lastAuth: String?,
    ) {
        // The token field is preferred over accessToken; a blank value counts as absent, so the
        // next one is tried.
        val normalizedToken = normalizeToken(
            auth.token?.takeIf { it.isNotBlank() } ?: auth.accessToken?.takeIf { it.isNotBlank() }
        )
            ?: throw IllegalArgumentException("Login response did not include an access token")
        val user = auth.user
            ?: throw IllegalArgumentException("Login response did not include a user")

        // The first present value is used as given; the one-day default applies only when both
        // fields are null.
        val ttlSeconds = auth.expiresIn ?: auth.expiresInAlt ?: (24L * 60L * 60L)
        val expiry = System.currentTimeMillis() + (ttlSeconds * 1000L)

        val accessToken = normalizedToken
        val refreshToken = auth.refreshToken ?: auth.refreshTokenAlt

        val fallbackUsername = user.username?.takeIf { it.isNotBlank() } ?: usernameFallback
        // A user agent supplied in the response wins; the "demoplayer+name" form is built only
        // when both fields are null.
        val uaString = auth.userAgent
            ?: auth.userAgentAlt
            ?: listOf("Demo Player".lowercase(Locale.ROOT).replace(" ", ""), "+", fallbackUsername)
                .joinToString("")

        encryptedSecretsStore.putSecret("access_token", normalizedToken)
        refreshToken
            ?.takeIf { it.isNotBlank() }
            ?.let { encryptedSecretsStore.putSecret("refresh_token", it) }
            ?: run { encryptedSecretsStore.removeSecret("refresh_token") }
        user.xuiUrl
            ?.takeIf { it.isNotBlank() }
            ?.let { encryptedSecretsStore.putSecret("xui_url", it) }
            ?: run { encryptedSecretsStore.removeSecret("xui_url") }
        encryptedSecretsStore.putSecret("user_agent", uaString)

        AlsaRioAuthStore.getAuthDataStore(context).edit { prefs ->
            prefs[PreferenceKeys.userId] = user.id
            // newId is reset to 0 on each AlsaRio login.
            prefs[PreferenceKeys.newId] = 0L
            prefs[PreferenceKeys.expiryTimeMs] = expiry

            prefs[PreferenceKeys.username] = fallbackUsername
            prefs[PreferenceKeys.email] = user.email.orEmpty()
            prefs[PreferenceKeys.deviceLabel] = deviceLabel.orEmpty()
            prefs[PreferenceKeys.lastAuth] = lastAuth.orEmpty()
        }
        cache = cache.copy(
            expiryTimeMs = expiry,
            accessToken = accessToken,
            userAgent = uaString,
            username = fallbackUsername,
        )
    }

    suspend fun saveUserUrl(user: AlsaRioUserDto) {
        user.xuiUrl
            ?.takeIf { it.isNotBlank() }
            ?.let { encryptedSecretsStore.putSecret("xui_url", it) }
            ?: run { encryptedSecretsStore.removeSecret("xui_url") }
        // A null username is stored as an empty string in preferences but stays null in the cache.
        AlsaRioAuthStore.getAuthDataStore(context).edit { prefs ->
            prefs[PreferenceKeys.username] = user.username.orEmpty()
        }
        cache = cache.copy(
            username = user.username,
        )
    }

    companion object {
        /** The preferences DataStore that holds the session (the file "alsario_auth"). */
        fun getAuthDataStore(context: Context): androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> =
            context.alsaRioAuthDataStore
    }
}

/*
 * Registers this device's push token with the backend while a user is signed in, and removes it on
 * request. register() checks for an access token and fetches the messaging token under
 * fetchMutex. When f_2.b() is empty, it first builds messaging options from a server-supplied
 * config. register(token) then posts the token under registerMutex. A key made of token, platform,
 * active profile and app version is kept in shared preferences so that an unchanged registration
 * is not sent again. unregisterToken clears that key on every path, so the next refresh always
 * registers again.
 */
package app.push

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import app.account.ApiService
import app.account.AuthStore
import app.account.DeviceIdentity
import app.profile.ProfileManager
import com.google.firebase.messaging.FirebaseMessaging
import com.alsario.tvv3.alsario.AlsaRioPushConfigDto
import com.alsario.tvv3.alsario.AlsaRioRegisterPushTokenRequestDto
import com.alsario.tvv3.alsario.AlsaRioUnregisterPushTokenRequestDto
import dagger.hilt.android.qualifiers.ApplicationContext
import e7.g_2
import e7.p_2
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.di.f_2
import app.di.i_2

@Singleton
class PushRegistrar @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val api: ApiService,
    private val authStore: AuthStore,
    private val deviceIdentity: DeviceIdentity,
    private val profileManager: ProfileManager,
) {
    var started = false

    private val preferences by lazy {
        appContext.getSharedPreferences("push_prefs", Context.MODE_PRIVATE)
    }

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Serializes fetches so that concurrent callers cannot both run the config request and the
     * f_2.f setup.
     */
    private val fetchMutex = Mutex()
    /**
     * Makes the cache-key check, the request and the save of the key one step, so two callers
     * cannot send the same registration.
     */
    private val registerMutex = Mutex()

    private suspend fun fetchToken(): String? {
        return fetchMutex.withLock {
            if (!initializeFirebaseApp()) {
                return@withLock null
            }
            suspendCancellableCoroutine { continuation ->
                val messaging = FirebaseMessaging.getInstance()
                // Resumes with the token on success and with null on any failure, so callers only
                // ever see a string or null.
                messaging.token.addOnCompleteListener { task ->
                    continuation.resume(if (task.isSuccessful) task.result else null)
                }
            }
        }
    }

    /**
     * A missing projectId, androidAppId or apiKey, or a disabled config, returns false, and
     * fetchToken then yields null.
     */
    private suspend fun initializeFirebaseApp(): Boolean {
        if (f_2.b().isNotEmpty()) {
            return true
        }
        val config = fetchPushConfig() ?: return false
        if (!config.enabled) {
            return false
        }
        val projectId = config.projectId ?: return false
        val appId = config.androidAppId ?: return false
        val apiKey = config.apiKey ?: return false
        p_2.c(appId, "ApplicationId must be set.")
        p_2.c(apiKey, "ApiKey must be set.")
        val options = i_2(appId, apiKey, null, null, config.senderId, null, projectId)
        // A throw from f_2.f is caught and passed to g_2.p(), and only a clean run counts as
        // success.
        val initResult = runCatching {
            f_2.f(appContext, options)
        }
        initResult.exceptionOrNull()?.let { g_2.p() }
        return initResult.isSuccess
    }

    /**
     * A non-success HTTP response or any thrown error gives null, and thrown errors also go to
     * g_2.p().
     */
    private suspend fun fetchPushConfig(): AlsaRioPushConfigDto? {
        return try {
            val response = api.getPushConfig()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (err: Throwable) {
            g_2.p()
            null
        }
    }

    suspend fun unregisterToken() {
        if (f_2.b().isEmpty()) {
            saveLastRegistered(null)
            return
        }
        // Any error while fetching becomes null, and with no token there is nothing to send, so
        // only the cache key is cleared.
        val token = runCatching { fetchToken() }.getOrNull()
        if (token == null) {
            saveLastRegistered(null)
            return
        }
        runCatching { api.unregisterPushToken(AlsaRioUnregisterPushTokenRequestDto(token = token)) }
            .onFailure { g_2.p() }
        // The key is cleared even if the server call failed, so a later refresh registers again.
        saveLastRegistered(null)
    }

    private suspend fun getAuthToken(): Boolean {
        // Reads only the first value of the local repository, then stops collecting.
        return authStore.localRepository.first().hasAccessToken
    }

    fun saveLastRegistered(value: String?) {
        preferences.edit().putString(KEY_LAST_REGISTERED, value).apply()
    }

    suspend fun register(token: String) {
        registerMutex.withLock {
            // Skip registration while signed out.
            if (!getAuthToken()) {
                return@withLock
            }
            val uiModeManager = appContext.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            val isTelevision = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
            val hasLeanback = appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            // Either television UI mode or the leanback feature gives "android_tv"; a device with
            // neither gives "android".
            val platform = if (isTelevision || hasLeanback) "android_tv" else "android"
            val version = runCatching {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            }.getOrNull()
            val profileId = profileManager.profileStore.activeProfileId.value
            // For token abc on a TV with profile p1, the key is "abc:android_tv:p1:" plus the
            // version. Switching profile or updating the app changes the key and forces a new
            // request.
            val cacheKey = "$token:$platform:$profileId:$version"
            if (preferences.getString(KEY_LAST_REGISTERED, null) == cacheKey) {
                return@withLock
            }
            val request = AlsaRioRegisterPushTokenRequestDto(
                token = token,
                platform = platform,
                deviceId = deviceIdentity.getDeviceId(),
                appVersion = version,
            )
            val response = api.registerPushToken(request)
            // Only a successful response stores the key, so a failed one is retried on the next
            // refresh.
            if (response.isSuccessful) {
                saveLastRegistered(cacheKey)
                return@withLock
            }
            g_2.o()
        }
    }

    suspend fun register() {
        // Checked here too so that no token is fetched, and no config requested, while signed out.
        if (!getAuthToken()) {
            return
        }
        val token = fetchToken() ?: return
        register(token)
    }

    companion object {
        private const val KEY_LAST_REGISTERED = "last_registered"
    }
}

package com.alsario.tvv3

import android.content.Context
import api.SyncApiService
import app.account.AccountRepository
import app.account.ApiConverterFactory
import app.account.ApiService
import app.account.AuthApi
import app.account.AuthInterceptor
import app.account.AuthManager
import com.selvemex.contract.LoginRequest
import app.account.PinnedDns
import app.account.ProfileLockInterceptor
import app.coil.fetch.PinnedDnsAdapter
import app.profile.ProfileKeyGenerator
import app.profile.ProfileLockSignal
import com.alsario.tvv3.data.local.ProfileLockStore
import app.profile.ProfileManager
import app.security.EncryptedSecretStore
import app.security.applyPinning
import app.sync.ProfileSyncRepository
import app.sync.WatchProgressRepository
import com.alsario.tvv3.data.local.DataStoreProvider
import com.alsario.tvv3.data.local.SyncStateMachine
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.v3.V3StubServer

/**
 * The v3 program's network stack as its DI graph builds it (SwitchingProvider cases 5-11: the
 * pinned-DNS client with certificate pinning, the API client adding the auth and profile-lock
 * interceptors, the auth client without them; Moshi behind ApiConverterFactory), against the
 * stand-in backend, which the base URL setting (system property alsario.baseUrl, read by
 * BuildConfig.ALSARIO_BASE_URL) points at.
 */
class V3Stack(val context: Context) : AutoCloseable {
    val server = V3StubServer(File("stubs/server/v3/seed.json"), port).start()
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val authManager: AuthManager
    val profileLockStore = ProfileLockStore(context, moshi)
    val dataStoreProvider = DataStoreProvider(context)
    val profileManager = ProfileManager(profileLockStore, dataStoreProvider, ProfileKeyGenerator(), context)
    val watchProgressPreferences = SyncStateMachine(dataStoreProvider, profileManager)
    val profileLockSignal = ProfileLockSignal()
    val authApi: AuthApi
    val api: ApiService
    /** The API's Retrofit (the graph's provider 6), which UpdateChecker takes beside the API. */
    val apiRetrofit: Retrofit
    val syncApi: SyncApiService

    init {
        FakeAndroidKeyStore.install()
        authManager = AuthManager(context, EncryptedSecretStore(context))
        val base = OkHttpClient.Builder().dns(PinnedDnsAdapter(PinnedDns))
            .connectTimeout(10L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS)
            .also { applyPinning(it) }.build()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(BuildConfig.ALSARIO_BASE_URL).client(client)
            .addConverterFactory(ApiConverterFactory()).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        authApi = retrofit(base).create(AuthApi::class.java)
        apiRetrofit = retrofit(
            base.newBuilder()
                .addInterceptor(AuthInterceptor(authManager, authApi))
                .addInterceptor(ProfileLockInterceptor(jd.a_2(javax.inject.Provider { profileManager }), profileLockSignal))
                .build()
        )
        api = apiRetrofit.create(ApiService::class.java)
        syncApi = apiRetrofit.create(SyncApiService::class.java)
    }

    val accountRepository get() = AccountRepository(api, authManager)
    val watchProgressRepository get() = WatchProgressRepository(api, watchProgressPreferences)
    val profileSyncRepository get() = ProfileSyncRepository(syncApi, profileLockStore, profileManager, profileLockSignal)

    /** Signs in through the backend's login and stores the session as the program does. */
    suspend fun signIn(username: String, password: String) = signIn(username, password, authManager)

    /**
     * Signs in through the backend's login and stores the session in [store]: the auth store the
     * program's own graph made (AlsaRioApplication.alsaRioAuthStore), when the program runs whole.
     */
    suspend fun signIn(username: String, password: String, store: AuthManager) {
        val response = api.login(LoginRequest(username, password, "tv-device-1"))
        check(response.isSuccessful) { "login refused: ${response.code()}" }
        store.saveLogin(response.body()!!, username, "tv-device-1", null)
    }

    /**
     * Signs in into the graph's auth store and registers this device, as DeviceLinkViewModel.registerDevice ends a
     * sign-in: the full account the startup sync works for. Returns the graph's API client.
     */
    suspend fun signInOnThisDevice(username: String, password: String): app.account.ApiService {
        val auth = graph.provider2.get() as AuthManager
        val api = graph.provider5.get() as app.account.ApiService
        signIn(username, password, auth)
        auth.saveDeviceToken(api.registerDevice(com.alsario.tvv3.alsario.AlsaRioDeviceRegistrationRequestDto("tv-device-1", "Living Room")).body()!!.token!!, null, null)
        auth.writeDeviceRegistered()
        return api
    }

    /**
     * The program's own DI graph over [context] (what the Application builds), for view models
     * the graph makes with many dependencies; [viewModels] is its view-model component.
     */
    private val madeGraph = lazy { app.di2.AppDependencyGraph(e3.a_2(context)) }
    val graph by madeGraph

    /** Adds to the stand-in's TV ads config an app-open house placement for any request (the seed's only one is for movies). */
    fun addAppOpenPlacement() = server.adsConfig.getAsJsonObject("tv").getAsJsonArray("placements").add(com.google.gson.JsonObject().apply {
        addProperty("id", 9)
        addProperty("slot", "app_open")
        addProperty("format", "house_fullscreen")
        addProperty("network", "house")
        addProperty("house_duration_seconds", 30)
        addProperty("skippable", true)
    })

    fun viewModels(handle: androidx.lifecycle.SavedStateHandle = androidx.lifecycle.SavedStateHandle()) =
        app.di2.ComponentImpl(graph, null, handle)

    override fun close() {
        if (madeGraph.isInitialized()) endBackgroundWork(graph)
        // The stack's own objects too: its auth store's refused refresh, come after the test, would clear the store the next
        // test shares (restartSession clears the session on the auth store's scope).
        listOf(authManager, profileLockStore, dataStoreProvider, profileManager, watchProgressPreferences).forEach(::endScopesOf)
        server.close()
    }

    companion object {
        /**
         * Ends the background work of a program's DI [graph] as the end of its process would: cancels the coroutine
         * scopes of the objects the graph made (the sync coordinator's auth-state collector, the playback settings sync,
         * the profile stores' collectors). Robolectric keeps an ended test's program in the sandbox; left running, it
         * follows the stores the next test shares and calls the next test's stand-in, on the same port, with tokens that
         * stand-in never issued (whose refused refresh signs out).
         */
        fun endBackgroundWork(graph: Any) {
            val cached = jd.a_2::class.java.getDeclaredField("cached").apply { isAccessible = true }
            val toMake = dagger.internal.DoubleCheck::class.java.getDeclaredField("provider").apply { isAccessible = true }
            for (field in graph.javaClass.declaredFields) {
                val provider = field.apply { isAccessible = true }.get(graph) as? jd.a_2<*> ?: continue
                if (toMake.get(cached.get(provider)) != null) continue
                endScopesOf(provider.get() ?: continue)
            }
        }

        /** Cancels the coroutine scopes that [made] holds in its fields. */
        private fun endScopesOf(made: Any) = generateSequence<Class<*>>(made.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .mapNotNull { runCatching { it.isAccessible = true; it.get(made) }.getOrNull() as? CoroutineScope }
            .forEach { it.cancel() }

        /**
         * One port for the whole run: BuildConfig reads the setting once per class loader, and
         * Robolectric may load it in more than one sandbox.
         */
        val port: Int = System.getProperty("alsario.baseUrl")?.let { Regex(":(\\d+)/").find(it)!!.groupValues[1].toInt() }
            ?: ServerSocket(0).use { it.localPort }.also { System.setProperty("alsario.baseUrl", "http://127.0.0.1:$it/api/") }

        init {
            // TMDB's routes are served by the same stand-in (BuildConfig.TMDB_BASE_URL).
            if (System.getProperty("alsario.tmdbBaseUrl") == null) System.setProperty("alsario.tmdbBaseUrl", System.getProperty("alsario.baseUrl"))
        }
    }
}

package com.selvemex.tv.data

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import app.net.interceptors.AcceptLanguageInterceptor
import app.net.interceptors.RetryInterceptor
import app.net.interceptors.SigningInterceptor
import app.net.interceptors.UserAgentInterceptor
import com.google.gson.GsonBuilder
import com.selvemex.tv.BuildConfig
import com.selvemex.tv.core.network.BackendConfig
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.local.dao.UserDao
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.data.local.entity.ContentEntity
import com.selvemex.tv.data.local.entity.FavoriteEntity
import com.selvemex.tv.data.local.entity.WatchHistoryEntity
import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.api.RefreshTokenService
import com.selvemex.tv.data.remote.interceptor.AuthInterceptor
import com.selvemex.tv.data.remote.interceptor.DynamicBaseUrlInterceptor
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.Result
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.iptv.IptvStubServer

/**
 * Sign-in, catalogue, favorites and watch progress through the IPTV program's own repositories
 * and network stack, against the stand-in backend. The Room DAOs are replaced by in-memory maps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvRepositoriesAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = IptvStubServer(File("stubs/server/iptv/seed.json")).start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun <T> Result<T>.ok(): T = (this as? Result.Success)?.data ?: throw AssertionError("expected success: $this")

    @After
    fun tearDown() {
        server.close()
    }

    /** Answers the DAO's suspend and Flow methods from maps, as the Room cache would. */
    private fun <T> memoryDao(type: Class<T>): T {
        val content = linkedMapOf<String, ContentEntity>()
        val favorites = linkedMapOf<String, FavoriteEntity>()
        val history = linkedMapOf<String, WatchHistoryEntity>()
        var user: Any? = null
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            val a = args.orEmpty()
            when (method.name) {
                "insertAllContent" -> (a[0] as List<*>).forEach { val e = it as ContentEntity; content[e.id] = e }
                "getContentById" -> return@newProxyInstance content[a[0]]
                "searchContent" -> return@newProxyInstance content.values.filter { it.title.contains(a[0] as String, true) }
                "insertFavorite" -> (a[0] as FavoriteEntity).let { favorites[it.contentId] = it }
                "deleteFavoriteByContentId" -> favorites.remove(a[0])
                "getFavorite" -> return@newProxyInstance favorites[a[0]]
                "insertWatchHistory" -> (a[0] as WatchHistoryEntity).let { history[it.contentId] = it }
                "getWatchHistory" -> return@newProxyInstance history[a[0]]
                "insertUser" -> user = a[0]
                "getUserProfile" -> return@newProxyInstance flowOf(user)
                else -> if (method.returnType.name == "kotlinx.coroutines.flow.Flow") return@newProxyInstance flowOf(emptyList<Any>())
            }
            Unit
        })
    }

    private fun pointAtServer() = runBlocking {
        val job = SupervisorJob()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            File(context.filesDir, "datastore/backend_config.preferences_pb")
        }
        store.edit {
            it[BackendConfig.BACKEND_IP_KEY] = "127.0.0.1"
            it[BackendConfig.BACKEND_PORT_KEY] = server.port.toString()
        }
        job.cancelAndJoin()
    }

    @Test
    fun signInBrowseFavoriteAndResume() = runBlocking {
        pointAtServer()
        val prefs = PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "datastore/iptv_test.preferences_pb") }
        val tokenManager = TokenManager(prefs)
        val userPreferencesManager = UserPreferencesManager(prefs)
        val userAgentManager = DynamicUserAgentManager(context, scope)
        val backendConfig = BackendConfig(context)
        val emulatorDetector = EmulatorDetector(context)
        val gson = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(BuildConfig.API_BASE_URL)
            .client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
        // The same interceptor order as the program's clients; the refresh client has no AuthInterceptor.
        fun client(auth: AuthInterceptor?) = OkHttpClient.Builder().apply {
            addInterceptor(SigningInterceptor())
            addInterceptor(RetryInterceptor())
            addInterceptor(DynamicBaseUrlInterceptor(backendConfig))
            addInterceptor(UserAgentInterceptor(userAgentManager))
            addInterceptor(AcceptLanguageInterceptor())
            auth?.let { addInterceptor(it) }
        }.build()
        val refreshService = retrofit(client(null)).create(RefreshTokenService::class.java)
        val api = retrofit(client(AuthInterceptor(tokenManager, refreshService))).create(IPTVApiService::class.java)

        val contentDao = memoryDao(ContentDao::class.java)
        val auth = AuthRepositoryImpl(api, tokenManager, emulatorDetector, userPreferencesManager, userAgentManager, backendConfig)
        val contentRepository = ContentRepositoryImpl(api, contentDao)
        val userRepository = UserRepositoryImpl(api, memoryDao(UserDao::class.java), contentDao, userPreferencesManager, emulatorDetector)

        assertTrue(auth.login("alice", "not-her-password", true) is Result.Error)
        assertEquals(null, tokenManager.getTokenFlow().first())

        val signedIn = auth.login("alice", "alice-pass-1", true)
        assertEquals("alice", signedIn.ok().username)
        assertEquals("selvemex-stub/alice", userAgentManager.getUserAgent())

        val movies = contentRepository.getFeaturedContent(10).ok()
        assertEquals(listOf("El Faro del Norte", "Rio Abajo", "La Ultima Estacion"), movies.map { it.title })

        assertTrue(userRepository.addToFavorites("102") is Result.Success)
        val favorites = userRepository.getFavorites().ok()
        assertEquals(listOf("102"), favorites.map { it.contentId })
        assertEquals("Rio Abajo", favorites.single().content.title)

        assertTrue(userRepository.updateWatchProgress("103", 0.25f, 4_000_000L, "movie", null) is Result.Success)
        val resumed = userRepository.getWatchProgress("103").ok()!!
        assertEquals(0.25f, resumed.progress, 0.001f)
        assertEquals(4_000_000L, resumed.duration)
    }
}

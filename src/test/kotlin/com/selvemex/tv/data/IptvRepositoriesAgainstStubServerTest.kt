package com.selvemex.tv.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import com.selvemex.tv.IptvStack
import com.selvemex.tv.core.di.ImageRequestInterceptor
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.local.dao.UserDao
import com.selvemex.tv.data.local.entity.ContentEntity
import com.selvemex.tv.data.local.entity.FavoriteEntity
import com.selvemex.tv.data.local.entity.WatchHistoryEntity
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.Result
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign-in, catalogue, favorites and watch progress through the IPTV program's own repositories
 * and network stack, against the stand-in backend. The Room DAOs are replaced by in-memory maps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvRepositoriesAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(context)
    private val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, EmulatorDetector(context), stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)

    private fun <T> Result<T>.ok(): T = (this as? Result.Success)?.data ?: throw AssertionError("expected success: $this")

    @After
    fun tearDown() = stack.close()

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

    @Test
    fun signInBrowseFavoriteAndResume() = runBlocking {
        val emulatorDetector = EmulatorDetector(context)
        val contentDao = memoryDao(ContentDao::class.java)
        val contentRepository = ContentRepositoryImpl(stack.api, contentDao)
        val userRepository = UserRepositoryImpl(stack.api, memoryDao(UserDao::class.java), contentDao, stack.userPreferencesManager, emulatorDetector)

        assertTrue(auth.login("alice", "not-her-password", true) is Result.Error)
        assertEquals(null, stack.tokenManager.getTokenFlow().first())

        val signedIn = auth.login("alice", "alice-pass-1", true)
        assertEquals("alice", signedIn.ok().username)
        assertEquals("selvemex-stub/alice", stack.userAgentManager.getUserAgent())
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

    @Test
    fun signedInImageRequestsCarryTheTokenOnlyToTheBackend() = runBlocking {
        auth.login("alice", "alice-pass-1", true).ok()
        val sent = mutableMapOf<String, String?>()
        val images = OkHttpClient.Builder()
            .addInterceptor(ImageRequestInterceptor(stack.tokenManager, stack.userAgentManager, stack.backendConfig))
            .addInterceptor { chain ->
                sent[chain.request().url.host] = chain.request().header("Authorization")
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
            }.build()
        for (url in listOf("http://127.0.0.1:${stack.server.port}/media/101/poster.jpg", "https://cdn.example/101/poster.jpg")) {
            images.newCall(Request.Builder().url(url).build()).execute().close()
        }
        assertEquals("Bearer ${stack.tokenManager.getTokenFlow().first()}", sent["127.0.0.1"])
        assertEquals(null, sent["cdn.example"])
    }
}

package com.selvemex.tv.data.local

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.SearchQuery
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The IPTV program's repositories over its own Room database (IPTVDatabase_Impl and the real
 * DAOs) and the stand-in backend: the catalogue is cached, searched offline, a stream URL plays
 * from the backend, and favorites and watch progress land in their tables.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvDatabaseAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(context)

    @After
    fun tearDown() = stack.close()

    @Test
    fun catalogueFavoritesAndProgressAreKeptInTheRoomDatabase() = runBlocking {
        val contentDao = stack.database.contentDao()
        val emulatorDetector = EmulatorDetector(context)
        val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, emulatorDetector, stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)
        val contentRepository = ContentRepositoryImpl(stack.api, contentDao)
        val userRepository = UserRepositoryImpl(stack.api, stack.database.userDao(), contentDao, stack.userPreferencesManager, emulatorDetector)
        assertTrue(auth.login("alice", "alice-pass-1", true) is Result.Success)

        // The featured list is cached; the offline search then answers from the content table.
        assertTrue(contentRepository.getFeaturedContent(10) is Result.Success)
        assertEquals("Rio Abajo", contentDao.getContentById("102")?.title)
        val offline = contentRepository.searchContentFromCache(SearchQuery("estacion"))!!
        assertEquals(listOf("La Ultima Estacion"), offline.results.map { it.title })

        // The stream job hands out the stand-in's own media, a WAV on its host and port.
        val streamUrl = contentRepository.getContentStream("101").body()!!.streamUrl
        assertTrue(streamUrl.startsWith("http://127.0.0.1:${stack.server.port}/media/"))
        OkHttpClient().newCall(Request.Builder().url(streamUrl).build()).execute().use { assertEquals("RIFF", it.body!!.source().readUtf8(4)) }

        assertTrue(userRepository.addToFavorites("102") is Result.Success)
        assertEquals(Result.Success(true), userRepository.isFavorite("102"))
        assertTrue(userRepository.removeFromFavorites("102") is Result.Success)
        assertEquals(Result.Success(false), userRepository.isFavorite("102"))

        assertTrue(userRepository.updateWatchProgress("103", 0.25f, 4_000_000L, "movie", null) is Result.Success)
        val saved = contentDao.getWatchHistory("103")!!
        assertEquals(0.25f, saved.progress, 0.001f)
        assertEquals(4_000_000L, saved.duration)
        assertTrue(userRepository.clearWatchHistory() is Result.Success)
        assertNull(contentDao.getWatchHistory("103"))
    }
}

package com.selvemex.tv.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import com.google.gson.JsonParser
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.domain.model.Result
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A series' detail through the program's repository and network stack, against the stand-in
 * backend seeded with a season that comes without its episodes list (only its total_episodes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvSeasonWithoutEpisodesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val seed = File.createTempFile("iptv-seed", ".json").apply {
        deleteOnExit()
        val json = JsonParser.parseString(File("stubs/server/iptv/seed.json").readText()).asJsonObject
        val series = json.getAsJsonArray("content").map { it.asJsonObject }.single { it.get("id").asLong == 301L }
        series.getAsJsonArray("seasons")[1].asJsonObject.remove("episodes")
        writeText(json.toString())
    }
    private val stack = IptvStack(context, seed)

    @After
    fun tearDown() = stack.close()

    @Test
    fun aSeasonSentWithoutItsEpisodesListsNone() = runBlocking {
        val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, EmulatorDetector(context), stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)
        assertTrue(auth.login("alice", "alice-pass-1", true) is Result.Success)
        val details = ContentRepositoryImpl(stack.api, IptvStack.emptyDao(ContentDao::class.java)).getContentDetails("301")
        val seasons = (details as? Result.Success)?.data?.seasons ?: throw AssertionError("expected the series' detail: $details")
        assertEquals(listOf(2, 0), seasons.map { it.episodes.size })
        assertEquals(1, seasons[1].totalEpisodes)
    }
}

package com.selvemex.tv.presentation

import H2.NetworkSecurityHelper2
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.local.dao.UserDao
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.data.repository.PlaybackRepositoryImpl
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.content.GetContentStreamUseCase
import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsUseCase
import com.selvemex.tv.domain.usecase.content.GetScheduleStreamUseCase
import com.selvemex.tv.domain.usecase.content.GetTvChannelCategoriesUseCase
import com.selvemex.tv.domain.usecase.player.GetPlaybackProgressUseCase
import com.selvemex.tv.domain.usecase.player.SavePlaybackProgressUseCase
import com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase
import com.selvemex.tv.presentation.player.DrmHelper
import com.selvemex.tv.presentation.player.ExoPlayerManager
import com.selvemex.tv.presentation.player.MpvPlayerManager
import com.selvemex.tv.presentation.screens.player.PlayerContentState
import com.selvemex.tv.presentation.screens.player.PlayerViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The general player, built as ViewModelSwitchProvider case 16 builds it: it loads a film's stream
 * through GetContentStreamUseCase and ContentRepositoryImpl from the stand-in backend and hands the
 * served URL to ExoPlayer; opening a channel puts it in live-TV mode with the channel list, and
 * zapping plays the chosen channel's stream. Signed in as alice; the Room cache is an empty proxy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerViewModelAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(context)
    private val exoPlayerManager = ExoPlayerManager(
        context, DrmHelper(stack.tokenManager, stack.userAgentManager), NetworkSecurityHelper2(context), null,
        stack.tokenManager, stack.userAgentManager,
    )
    private val viewModel: PlayerViewModel
    private lateinit var playback: PlaybackRepositoryImpl

    init {
        val emulatorDetector = EmulatorDetector(context)
        runBlocking {
            val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, emulatorDetector, stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)
            assertTrue(auth.login("alice", "alice-pass-1", true) is Result.Success)
        }
        val contentDao = IptvStack.emptyDao(ContentDao::class.java)
        val contentRepository = ContentRepositoryImpl(stack.api, contentDao)
        val userRepository = UserRepositoryImpl(stack.api, IptvStack.emptyDao(UserDao::class.java), contentDao, stack.userPreferencesManager, emulatorDetector)
        playback = PlaybackRepositoryImpl(stack.database.playbackProgressDao())
        viewModel = PlayerViewModel(
            exoPlayerManager, MpvPlayerManager(context), GetContentStreamUseCase(contentRepository),
            GetScheduleStreamUseCase(contentRepository), GetEpisodeStreamUseCase(contentRepository),
            GetLiveTVChannelsUseCase(contentRepository), GetTvChannelCategoriesUseCase(contentRepository),
            SavePlaybackProgressUseCase(playback), GetPlaybackProgressUseCase(playback), UpdateWatchProgressUseCase(userRepository),
            stack.userPreferencesManager, stack.tokenManager, stack.userAgentManager, OkHttpClient(), contentRepository,
        )
    }

    @After
    fun tearDown() {
        viewModel.releasePlayer()
        stack.close()
    }

    private fun awaitMedia(id: String): String {
        val expected = "http://127.0.0.1:${stack.server.port}/media/$id.wav"
        val deadline = System.currentTimeMillis() + 15_000
        var uri: String? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            uri = exoPlayerManager.player?.currentMediaItem?.localConfiguration?.uri?.toString()
            if (uri == expected) return uri
            Thread.sleep(20)
        }
        return uri.toString()
    }

    @Test
    fun playsTheFilmThenZapsToAChannel() {
        viewModel.loadContent("101")
        assertEquals("http://127.0.0.1:${stack.server.port}/media/101.wav", awaitMedia("101"))
        val film = (viewModel.uiState.value.contentState as PlayerContentState.Success).data as ContentStream
        assertEquals("El Faro del Norte", film.title)
        assertFalse(viewModel.isLiveTV())
        assertEquals("exo", viewModel.playerType.value)

        viewModel.loadContent("201")
        assertEquals("http://127.0.0.1:${stack.server.port}/media/201.wav", awaitMedia("201"))
        assertTrue(viewModel.isLiveTV())
        val deadline = System.currentTimeMillis() + 15_000
        while (viewModel.liveTVChannels.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("201"), viewModel.liveTVChannels.value.map { it.id })

        viewModel.loadContent("101")
        awaitMedia("101")
        viewModel.switchToChannel(viewModel.liveTVChannels.value.single())
        assertEquals("http://127.0.0.1:${stack.server.port}/media/201.wav", awaitMedia("201"))
        assertEquals("201", viewModel.currentChannelId)
    }

    /** Closing the player (its view model cleared) stores where the film was paused. */
    @Test
    fun closingThePlayerSavesWhereTheFilmStopped() {
        viewModel.loadContent("101")
        awaitMedia("101")
        val deadline = System.currentTimeMillis() + 15_000
        while (exoPlayerManager.player?.isPlaying != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        viewModel.togglePlayPause()
        viewModel.seekTo(500)
        // The progress ticker reads the player's position and duration once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        assertEquals(500L, viewModel.uiState.value.currentPosition)
        assertTrue(viewModel.uiState.value.duration > 0L)

        ViewModelStore().apply { put("player", viewModel) }.clear()
        val progress = GetPlaybackProgressUseCase(playback)
        var saved: Long? = null
        while (saved == null && System.currentTimeMillis() < deadline + 15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            saved = runBlocking { progress("101") }?.position
            Thread.sleep(20)
        }
        assertEquals(500L, saved)
    }
}

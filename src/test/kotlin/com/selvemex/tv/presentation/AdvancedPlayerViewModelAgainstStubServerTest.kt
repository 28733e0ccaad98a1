package com.selvemex.tv.presentation

import H2.NetworkSecurityHelper2
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import app.errors.ErrorMessageMapper
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.local.dao.UserDao
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase
import com.selvemex.tv.domain.usecase.content.GetContentStreamUseCase
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase
import com.selvemex.tv.presentation.player.AdvancedPlayerViewModel
import com.selvemex.tv.presentation.player.DrmHelper
import com.selvemex.tv.presentation.player.ExoPlayerManager
import com.selvemex.tv.presentation.player.PlayerType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The advanced (ExoPlayer-only) player, built as ViewModelSwitchProvider case 1 builds it: it loads
 * the film's stream through GetContentStreamUseCase and ContentRepositoryImpl from the stand-in
 * backend, keeps the film's details for progress saves and hands the stream URL to ExoPlayer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvancedPlayerViewModelAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(context)

    @After
    fun tearDown() = stack.close()

    @Test
    fun playsTheFilmsStream() {
        val emulatorDetector = EmulatorDetector(context)
        runBlocking {
            AuthRepositoryImpl(stack.api, stack.tokenManager, emulatorDetector, stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)
                .login("alice", "alice-pass-1", true)
        }
        val contentDao = IptvStack.emptyDao(ContentDao::class.java)
        val contentRepository = ContentRepositoryImpl(stack.api, contentDao)
        val userRepository = UserRepositoryImpl(stack.api, IptvStack.emptyDao(UserDao::class.java), contentDao, stack.userPreferencesManager, emulatorDetector)
        val exoPlayerManager = ExoPlayerManager(
            context, DrmHelper(stack.tokenManager, stack.userAgentManager), NetworkSecurityHelper2(context), null,
            stack.tokenManager, stack.userAgentManager,
        )
        val viewModel = AdvancedPlayerViewModel(
            GetContentDetailsUseCase(contentRepository), GetContentStreamUseCase(contentRepository),
            UpdateWatchProgressUseCase(userRepository), exoPlayerManager, ErrorMessageMapper(),
        )

        viewModel.loadContent("101")
        val deadline = System.currentTimeMillis() + 15_000
        while (exoPlayerManager.player?.currentMediaItem == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val details = (viewModel.uiState.value.contentState as UiState.Success<*>).data as ContentDetails
        assertEquals("101", details.id)
        assertEquals("El Faro del Norte", details.title)
        assertEquals(PlayerType.EXO, viewModel.uiState.value.playerType)
        assertEquals(
            "http://127.0.0.1:${stack.server.port}/media/101.wav",
            exoPlayerManager.player!!.currentMediaItem!!.localConfiguration!!.uri.toString(),
        )
        viewModel.releasePlayer()
    }
}

package com.selvemex.tv.presentation.screens.livetv

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.local.dao.ChannelDao
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ChannelsRepositoryImpl
import com.selvemex.tv.domain.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The channel guide's programme data as the guide screen loads it (EPGViewModel.loadMultiChannelEPG,
 * the request ChannelGuideLoadEpg makes), through ChannelsRepositoryImpl over the program's network
 * stack, against the stand-in backend, signed in as alice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveTvGuideAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(context)

    init {
        runBlocking {
            val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, EmulatorDetector(context), stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)
            assertTrue(auth.login("alice", "alice-pass-1", true) is Result.Success)
        }
    }

    @After
    fun tearDown() = stack.close()

    @Test
    fun guideShowsTheProgrammeOnAirAndWhatFollowsButNotWhatEnded() {
        val viewModel = EPGViewModel(
            ChannelsRepositoryImpl(stack.api, IptvStack.emptyDao(ChannelDao::class.java), stack.userPreferencesManager),
            stack.tokenManager,
            stack.userAgentManager,
        )
        viewModel.loadMultiChannelEPG(listOf("201"))
        val deadline = System.currentTimeMillis() + 15_000
        while (viewModel.epgData.value["201"] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val guide = viewModel.epgData.value["201"] ?: throw AssertionError("no guide: ${viewModel.uiState.value}")
        assertEquals(listOf("Noticias al Mediodia", "Deportes Hoy", "El Tiempo"), guide.programs.map { it.title })
        assertEquals(listOf(true, false, false), guide.programs.map { it.isLive })
        assertEquals(null, viewModel.uiState.value.error)
    }
}

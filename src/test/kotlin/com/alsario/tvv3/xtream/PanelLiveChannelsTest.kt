package com.alsario.tvv3.xtream

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.AuthManager
import app.player2.LiveTvViewModel
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A panel user's live TV: lena's account points at an Xtream panel (her xui_url), so the live TV
 * view model, built by the program's own graph, loads the panel's categories and channels through
 * XtreamClient, with each channel's stream on the panel's live path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PanelLiveChannelsTest : V3StackTest<Application>() {
    @Test
    fun panelUserSeesThePanelsChannelsInItsCategories() {
        runBlocking { stack.signIn("lena", "lena-pass-3", stack.graph.provider2.get() as AuthManager) }
        val viewModel = stack.viewModels().searchNavigatorProvider.get() as LiveTvViewModel
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.uiStateFlow.value.channels.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        viewModel.viewModelScope.coroutineContext.cancelChildren()
        val state = viewModel.uiStateFlow.value
        val panel = "http://127.0.0.1:${stack.server.port}/live/lena.panel/panel-pass-5"
        assertEquals(listOf("Panel News", "Panel Music"), state.categories)
        assertEquals(
            listOf(
                Triple("Costa Noticias", "Panel News", "$panel/8101.ts"),
                Triple("Ritmo FM TV", "Panel Music", "$panel/8102.ts"),
            ),
            state.channels.map { Triple(it.title, it.channelCategory, it.streamUrl) },
        )
    }
}

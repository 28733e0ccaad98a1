package com.alsario.tvv3.detail

import android.app.Application
import androidx.media3.common.Player
import app.library2.WatchProgressRepository
import app.player2.PlayNextEpisodeEvent
import app.player2.handlePlayerEvent
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil

/**
 * A series' next episode: the player opened on episode 1 of Harbour Days (as the stream route opens it) offers
 * episode 2 as next, which plays; its progress at its end is saved as episode 2's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextEpisodeTest : V3StackTest<Application>() {
    private val graph = stack.graph

    @Test
    fun theNextEpisodePlaysAndIsSavedAsItself() {
        val vm = playerViewModel(
            "streamUrl" to "http://127.0.0.1:${V3Stack.port}/media/96011.wav", "title" to "Harbour Days",
            "contentId" to "601", "contentType" to "series", "videoId" to "6011", "season" to "1", "episode" to "1",
        )
        idleUntil { vm.uiState.value.nextEpisode != null }
        assertEquals("6012", vm.uiState.value.nextEpisode?.id)
        vm.playerController.handlePlayerEvent(PlayNextEpisodeEvent)
        // Episode 2's second of media plays to its end.
        assertEquals("http://127.0.0.1:${V3Stack.port}/media/96012.wav", vm.playUntil(Player.STATE_ENDED))
        // Its end is saved (and synced, episode id = video id) under episode 2's own id.
        val progress = graph.provider27.get() as WatchProgressRepository
        fun saved() = runBlocking { progress.continueWatchingPager().first() }.filter { it.contentId == "601" && it.episode == 2 }
        idleUntil { saved().isNotEmpty() }
        assertEquals(listOf("6012"), saved().map { it.videoId })
        vm.exoPlayer?.release()
    }
}

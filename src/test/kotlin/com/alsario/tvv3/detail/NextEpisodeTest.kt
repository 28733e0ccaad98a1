package com.alsario.tvv3.detail

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import app.account.AlsaRioApiService
import app.library2.WatchProgressRepository
import app.player2.PlayNextEpisodeEvent
import app.player2.PlayerViewModel
import app.player2.handlePlayerEvent
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.V3StackTest
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        runBlocking { stack.signIn("alice", "alice-pass-1", graph.provider2.get()) }
        val vm = PlayerViewModel(
            app, graph.provider27.get(), graph.provider29.get(), graph.provider63.get(), graph.provider60.get(),
            graph.provider79.get(), graph.provider44.get(), graph.provider80.get(), graph.provider42.get(),
            graph.provider22.get(), graph.provider81.get(), graph.provider66.get(), graph.provider56.get(),
            graph.provider59.get(), graph.provider48.get(), graph.provider2.get(), graph.provider5.get() as AlsaRioApiService,
            SavedStateHandle(mapOf("streamUrl" to "http://127.0.0.1:${V3Stack.port}/media/96011.wav", "title" to "Harbour Days",
                "contentId" to "601", "contentType" to "series", "videoId" to "6011", "season" to "1", "episode" to "1")),
        )
        idleUntil { vm.uiState.value.nextEpisode != null }
        assertEquals("6012", vm.uiState.value.nextEpisode?.id)
        vm.playerController.handlePlayerEvent(PlayNextEpisodeEvent)
        // ExoPlayer's loop waits on the main looper's clock: run it until episode 2's second of media has ended.
        for (tick in 0 until 400) {
            if (vm.exoPlayer?.playbackState == Player.STATE_ENDED) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals("http://127.0.0.1:${V3Stack.port}/media/96012.wav", vm.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString())
        assertEquals(Player.STATE_ENDED, vm.exoPlayer?.playbackState)
        // Its end is saved (and synced, episode id = video id) under episode 2's own id.
        val progress = graph.provider27.get() as WatchProgressRepository
        fun saved() = runBlocking { progress.continueWatchingPager().first() }.filter { it.contentId == "601" && it.episode == 2 }
        idleUntil { saved().isNotEmpty() }
        assertEquals(listOf("6012"), saved().map { it.videoId })
        vm.exoPlayer?.release()
    }
}

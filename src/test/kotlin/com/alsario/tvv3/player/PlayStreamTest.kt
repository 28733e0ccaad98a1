package com.alsario.tvv3.player

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import app.account.AlsaRioApiService
import app.player2.OnEpisodeSelected
import app.player2.OnEpisodeStreamSelected
import app.player2.OnSourceStreamSelected
import app.player2.PlayerViewModel
import app.player2.handlePlayerEvent
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.domain.model.Video
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleUntil

/**
 * The v3 play job: in the player of a series, the viewer picks an episode, the stand-in backend
 * answers its streams, and the picked stream plays on ExoPlayer (the stand-in serves its media).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayStreamTest : V3StackTest<Application>() {
    private val graph = stack.graph

    /** Runs the main looper with the clock moving (ExoPlayer's loop waits on it) until READY. */
    private fun PlayerViewModel.awaitReady(): String? {
        repeat(200) {
            if (exoPlayer?.playbackState == Player.STATE_READY) return exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return "state ${exoPlayer?.playbackState}, error ${uiState.value.error}"
    }

    /** The episode's stream plays; the same stream with request headers after a '|' plays decoded, with them. */
    @Test
    fun pickedEpisodeStreamPlays() {
        runBlocking { stack.signIn("alice", "alice-pass-1", graph.provider2.get()) }
        val vm = PlayerViewModel(
            app, graph.provider27.get(), graph.provider29.get(), graph.provider63.get(), graph.provider60.get(),
            graph.provider79.get(), graph.provider44.get(), graph.provider80.get(), graph.provider42.get(),
            graph.provider22.get(), graph.provider81.get(), graph.provider66.get(), graph.provider56.get(),
            graph.provider59.get(), graph.provider48.get(), graph.provider2.get(), graph.provider5.get() as AlsaRioApiService,
            SavedStateHandle(mapOf("contentId" to "601", "contentType" to "series", "title" to "Harbour Days")),
        )
        val media = "http://127.0.0.1:${V3Stack.port}/media/96011.wav"

        vm.onEvent(OnEpisodeSelected(Video("6011", season = 1, episode = 1)))
        idleUntil { vm.uiState.value.episodeStreams.isNotEmpty() }
        val stream = vm.uiState.value.episodeStreams.single()
        assertEquals(media, stream.url)
        vm.playerController.handlePlayerEvent(OnEpisodeStreamSelected(stream))
        assertEquals(media, vm.awaitReady())
        assertEquals(1, vm.uiState.value.playingEpisode)

        vm.playerController.handlePlayerEvent(OnSourceStreamSelected(stream.copy(url = "$media|Referer=http%3A%2F%2F127.0.0.1%2F")))
        assertEquals(media, vm.awaitReady())
        assertEquals("http://127.0.0.1/", vm.playerController.requestHeaders["Referer"])
        vm.exoPlayer?.release()
    }
}

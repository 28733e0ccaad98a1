package com.alsario.tvv3.player

import android.app.Application
import androidx.media3.common.Player
import app.player2.OnEpisodeSelected
import app.player2.OnEpisodeStreamSelected
import app.player2.OnSourceStreamSelected
import app.player2.handlePlayerEvent
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.domain.model.Video
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil

/**
 * The v3 play job: in the player of a series, the viewer picks an episode, the stand-in backend
 * answers its streams, and the picked stream plays on ExoPlayer (the stand-in serves its media).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayStreamTest : V3StackTest<Application>() {
    /** The episode's stream plays; the same stream with request headers after a '|' plays decoded, with them. */
    @Test
    fun pickedEpisodeStreamPlays() {
        val vm = playerViewModel("contentId" to "601", "contentType" to "series", "title" to "Harbour Days")
        val media = "http://127.0.0.1:${V3Stack.port}/media/96011.wav"

        vm.onEvent(OnEpisodeSelected(Video("6011", season = 1, episode = 1)))
        idleUntil { vm.uiState.value.episodeStreams.isNotEmpty() }
        val stream = vm.uiState.value.episodeStreams.single()
        assertEquals(media, stream.url)
        vm.playerController.handlePlayerEvent(OnEpisodeStreamSelected(stream))
        assertEquals(media, vm.playUntil(Player.STATE_READY))
        assertEquals(1, vm.uiState.value.playingEpisode)

        vm.playerController.handlePlayerEvent(OnSourceStreamSelected(stream.copy(url = "$media|Referer=http%3A%2F%2F127.0.0.1%2F")))
        assertEquals(media, vm.playUntil(Player.STATE_READY))
        assertEquals("http://127.0.0.1/", vm.playerController.requestHeaders["Referer"])
        vm.exoPlayer?.release()
    }
}

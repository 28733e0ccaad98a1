package com.alsario.tvv3.player

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.DefaultAudioSink
import app.account.UrlRewriter
import app.player2.AppCacheFlags
import app.player2.DisableSubtitlesEvent
import app.player2.DismissNextEpisodeEvent
import app.player2.HeaderAuthResolver
import app.player2.OnEpisodeSelected
import app.player2.OnEpisodeStreamSelected
import app.player2.PcmBufferSizeProvider
import app.player2.PlayerEventListener
import app.player2.TrackInfo2
import app.player2.handlePlayerEvent
import app.player2.saveProgressThrottled
import app.profile.ProfileManager
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.NextEpisodeThresholdMode
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.domain.model.Video
import java.time.Duration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import testsupport.focus
import testsupport.idleUntil

/**
 * The v3 play job's rules: the player view model as the graph builds it (SwitchingProvider2's
 * PlayerViewModel over the graph's repositories), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerRulesTest : V3StackTest<Application>() {
    private val graph = stack.graph

    private fun httpError(code: Int, body: String) = ExoPlaybackException.createForSource(
        HttpDataSource.InvalidResponseCodeException(
            code, null, null, emptyMap(), DataSpec(Uri.parse("http://127.0.0.1/s.m3u8")), body.toByteArray(),
        ),
        PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
    )

    /**
     * A 403 stream-token refusal restarts the stream with a fresh URL that the backend hands out
     * again, at most twice a minute; the third refusal in the minute ends the session, and an
     * error of another kind ends in the error state without a restart.
     */
    @Test
    fun streamTokenRefusalRestartsWithAFreshUrlAtMostTwiceAMinute() {
        val vm = playerViewModel(
            "streamUrl" to "http://127.0.0.1:${V3Stack.port}/expired/501.m3u8", "contentId" to "501",
            "contentType" to "movie", "title" to "River Lights",
        )
        val session = vm.playerController
        // The mpv engine (a stand-in that plays nothing) takes the restarted stream.
        session.playerEngine = PlayerEngine.MVP_PLAYER
        session.activeFlags = AppCacheFlags(app)
        val exo = ExoPlayer.Builder(app).build()
        val listener = PlayerEventListener(exo, session, true, false)
        val refusal = httpError(403, """{"code":"STREAM_TOKEN_EXPIRED"}""")

        repeat(2) {
            session.playbackUrl = "http://127.0.0.1:${V3Stack.port}/expired/501.m3u8"
            listener.onPlayerError(refusal)
            idleUntil { session.playbackUrl.startsWith("https://cdn.example/vod/501/") }
            assertEquals("https://cdn.example/vod/501/master.m3u8", session.playbackUrl)
        }
        assertNull(vm.uiState.value.error)

        listener.onPlayerError(refusal)
        idleUntil { vm.uiState.value.error != null }
        assertEquals("Your session has ended", vm.uiState.value.error)
        assertEquals(2, session.streamRestartTimes.size)

        // A minute later the refusal restarts again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        session.playbackUrl = "http://127.0.0.1:${V3Stack.port}/expired/501.m3u8"
        listener.onPlayerError(refusal)
        idleUntil { session.playbackUrl.startsWith("https://cdn.example/") }
        assertEquals("https://cdn.example/vod/501/master.m3u8", session.playbackUrl)

        // Another refusal (no stream-token code, not retried) is shown as the error.
        listener.onPlayerError(PlaybackException("decoder gone", RuntimeException("decoder gone"), PlaybackException.ERROR_CODE_UNSPECIFIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, session.streamRestartTimes.size)
        assertTrue(vm.uiState.value.error!!.contains("decoder gone"))
        exo.release()
    }

    /**
     * The next-episode prompt shows once the credits threshold (98 % of the duration) is crossed,
     * not before, and not again after the viewer dismissed it.
     */
    @Test
    fun nextEpisodePromptShowsPastTheThresholdAndNotAgainAfterDismissal() {
        val vm = playerViewModel(
            "streamUrl" to "http://127.0.0.1:${V3Stack.port}/s/1.m3u8", "contentId" to "601",
            "contentType" to "tv_show", "season" to "1", "episode" to "1",
        )
        val session = vm.playerController
        session.completionThresholdType = NextEpisodeThresholdMode.PERCENTAGE
        session.completionPercent = 98f
        session.isAutoPlayNext = false
        session.hasStarted = true
        session.mutableUiState.update {
            it.copy(allEpisodes = listOf(Video("6011", season = 1, episode = 1), Video("6012", season = 1, episode = 2)))
        }
        fun at(posMs: Long): Boolean {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            session.saveProgressThrottled(posMs, 3_000_000L)
            return vm.uiState.value.nextEpisodePromptVisible
        }

        assertFalse(at(2_900_000L))
        assertTrue(at(2_950_000L))
        vm.onEvent(DismissNextEpisodeEvent)
        assertFalse(vm.uiState.value.nextEpisodePromptVisible)
        assertFalse(at(2_990_000L))
    }

    /**
     * Turning subtitles off is remembered for the title: the next session of it starts with them
     * off, applied once per stream (a later choice on the same stream stays), again on a new one.
     */
    @Test
    fun savedSubtitleChoiceIsAppliedOncePerStream() {
        val args = arrayOf("streamUrl" to "http://127.0.0.1:${V3Stack.port}/s/501.m3u8", "contentId" to "501", "contentType" to "movie")
        val first = playerViewModel(*args)
        first.playerController.player = ExoPlayer.Builder(app).build()
        first.onEvent(DisableSubtitlesEvent)
        idleUntil { runBlocking { graph.provider81.get().read("501") } != null }
        first.playerController.player!!.release()

        val session = playerViewModel(*args).playerController
        val exo = ExoPlayer.Builder(app).build()
        session.player = exo
        val listener = PlayerEventListener(exo, session, true, false)
        fun textOff() = C.TRACK_TYPE_TEXT in exo.trackSelectionParameters.disabledTrackTypes

        listener.onTracksChanged(Tracks.EMPTY)
        idleUntil { textOff() }
        assertTrue(textOff())
        // The viewer turns them on again on this stream: the next track update keeps that.
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).build()
        listener.onTracksChanged(Tracks.EMPTY)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(textOff())
        // Another stream of the title gets the saved choice again.
        session.playbackUrl = "http://127.0.0.1:${V3Stack.port}/s/501-b.m3u8"
        listener.onTracksChanged(Tracks.EMPTY)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(textOff())
        exo.release()
    }

    /**
     * Every quality of the stream's video group is offered in the quality menu, also those the
     * group lists after the one playing.
     */
    @Test
    fun everyQualityOfTheVideoGroupIsOffered() {
        val session = playerViewModel(
            "streamUrl" to "http://127.0.0.1:${V3Stack.port}/s/501.m3u8", "contentId" to "501", "contentType" to "movie",
        ).playerController
        val exo = ExoPlayer.Builder(app).build()
        session.player = exo
        val listener = PlayerEventListener(exo, session, true, false)
        fun video(height: Int) = Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264)
            .setWidth(height * 16 / 9).setHeight(height).setAverageBitrate(height * 4_000).build()
        val group = Tracks.Group(
            TrackGroup(video(480), video(720), video(1080)), true,
            IntArray(3) { C.FORMAT_HANDLED }, booleanArrayOf(false, true, false),
        )

        listener.onTracksChanged(Tracks(listOf(group)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(480, 720, 1080), session.mutableUiState.value.videoTracks.mapNotNull { (it as TrackInfo2).height }.sorted())
        exo.release()
    }

    /**
     * With the last link reused, the stream picked for another episode in the player is remembered
     * under that episode, not under the one that played before.
     */
    @Test
    fun streamPickedForAnotherEpisodeIsRememberedUnderThatEpisode() {
        runIdling { (stack.graph.provider14.get() as ProfileManager).focus(1) }
        val vm = playerViewModel(
            "streamUrl" to "http://127.0.0.1:${V3Stack.port}/media/96011.wav", "contentId" to "601",
            "contentType" to "series", "videoId" to "6011", "season" to "1", "episode" to "1",
        )
        val session = vm.playerController
        // Only links remembered from here on count: an earlier test may have left one for these episodes.
        val start = System.currentTimeMillis()
        fun remembered(id: String) = runBlocking { session.streamLinkCacheDataStore.findRecent(System.currentTimeMillis() - start, "series|$id") }

        vm.onEvent(OnEpisodeSelected(Video("6012", season = 1, episode = 2)))
        idleUntil { vm.uiState.value.episodeStreams.isNotEmpty() }
        // Reusing the last link is on, set after the player settings have reached the player.
        session.addonSearchEnabled = true
        session.handlePlayerEvent(OnEpisodeStreamSelected(vm.uiState.value.episodeStreams.single()))
        idleUntil(tries = 150) { remembered("6012") != null || remembered("6011") != null }
        assertEquals("http://127.0.0.1:${V3Stack.port}/media/96012.wav", remembered("6012"))
        assertNull(remembered("6011"))
        vm.exoPlayer?.release()
    }

    /** The PCM audio output holds 200 ms: 48 kHz stereo in 16-bit samples is 192000 bytes a second, so 38400 bytes. */
    @Test
    fun pcmAudioBufferHoldsTwoHundredMilliseconds() {
        val size = PcmBufferSizeProvider().getBufferSizeInBytes(
            1_000, C.ENCODING_PCM_16BIT, DefaultAudioSink.OUTPUT_MODE_PCM, 48_000, 2, 1, 1.0,
        )
        assertEquals(38_400, size)
    }

    /**
     * The backend's stream-URL rewrites (the UI config the program applies at its start) change the URLs of the hosts
     * their suffix names, and no other host's.
     */
    @Test
    fun streamUrlRewritesApplyToTheHostsTheyName() {
        UrlRewriter.applyUiConfig(runBlocking { stack.api.getUiConfig() }.body()!!)
        try {
            val resolver = HeaderAuthResolver(true)
            fun played(url: String) = resolver.resolveDataSpec(DataSpec(Uri.parse(url))).uri.toString()
            assertEquals("https://edge.cdn.example.test/media/movie.m3u8", played("https://edge.cdn.example.test/hls/movie.m3u8"))
            assertEquals("https://other.test/hls/movie.m3u8", played("https://other.test/hls/movie.m3u8"))
        } finally {
            // The rules are process-wide.
            UrlRewriter.defaultInstance = UrlRewriter(emptyList())
        }
    }
}

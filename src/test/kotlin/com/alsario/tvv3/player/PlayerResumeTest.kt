package com.alsario.tvv3.player

import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.di2.AppDependencyGraph
import app.download.Detail
import app.library2.WatchProgressRepository
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Route 8 with saved progress (ResumeProgressTask → the player's READY seek): an episode starts where it was left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PlayerResumeTest : V3RouteTest() {

    /** Episode 1 was left at 0.6 s (the stand-in's media lasts 1 s); episode 2 was watched after it. */
    @Test
    fun anEpisodeResumesThoughAnotherEpisodeWasWatchedLater() = open(Detail.buildPath("601", "series")) {
        val screen = this
        waitFor("the detail of Harbour Days", 90) { texts -> texts.takeIf { "A series about a harbour." in it } }
        val progress = (app.b() as AppDependencyGraph).provider27.get() as WatchProgressRepository
        fun episode(n: Int, position: Long, watched: Long) = WatchProgress("601", "series", "Harbour Days", videoId = "601$n",
            season = 1, episode = n, position = position, duration = 1000L, lastWatched = watched)
        runBlocking {
            progress.saveProgress(episode(1, 600L, System.currentTimeMillis()), false)
            progress.saveProgress(episode(2, 300L, System.currentTimeMillis() + 60_000L), false)
        }
        navController().navigate("player/" + android.net.Uri.encode("http://127.0.0.1:${V3Stack.port}/media/96011.wav") +
            "/Harbour%20Days?contentId=601&contentType=series&videoId=6011&season=1&episode=1")
        fun playerView(view: View): PlayerView? = view as? PlayerView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { playerView(g.getChildAt(it)) } }
        val player = screen.waitFor("the episode ready", 60) { _ ->
            playerView(screen.activity.get().window.decorView)?.player?.takeIf { it.playbackState == Player.STATE_READY }
        }
        val position = player.currentPosition
        player.release()
        assertTrue("started at $position ms", position >= 600L)
    }
}

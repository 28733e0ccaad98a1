package com.alsario.tvv3.player

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.di2.AppDependencyGraph
import app.library2.WatchProgressRepository
import app.player2.PlayerViewModel
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.V3Stack
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Route 8, the player, in the running program: the route's stream (the stand-in's media) plays in a PlayerView on the entry's view model's ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PlayerRouteTest : V3RouteTest() {

    @Test
    fun playerRouteShowsTheStreamPlaying() = open(
        "player/" + android.net.Uri.encode("http://127.0.0.1:${V3Stack.port}/media/96011.wav") + "/Harbour%20Days"
    ) {
        val screen = this
        fun playerView(view: View): PlayerView? = view as? PlayerView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { playerView(g.getChildAt(it)) } }
        // ExoPlayer's loop waits on the main looper's clock, which the driver runs.
        val view = screen.waitFor("the stream playing", 60) { _ ->
            playerView(screen.activity.get().window.decorView)?.takeIf { it.player?.playbackState == Player.STATE_READY }
        }
        val model = ViewModelProvider(screen.navController().currentBackStackEntry!!)[PlayerViewModel::class.java]
        assertSame(model.exoPlayer, view.player)
        model.exoPlayer?.release()
    }

    /** Back after an episode has played to its end leaves its progress completed: leaving saves where the player stands. */
    @Test
    fun backAfterAnEpisodesEndKeepsItCompleted() = open(
        "player/" + android.net.Uri.encode("http://127.0.0.1:${V3Stack.port}/media/96011.wav") +
            "/Harbour%20Days?contentId=601&contentType=series&videoId=6011&season=1&episode=1"
    ) {
        val progress = (app.b() as AppDependencyGraph).provider27.get() as WatchProgressRepository
        fun saved() = runBlocking { progress.continueWatchingPager().first() }.firstOrNull { it.contentId == "601" && it.episode == 1 }
        // The stand-in's second of media plays to its end, which is saved as watched.
        val atEnd = waitFor("the episode's end saved", 60) { _ -> saved()?.takeIf { it.isCompleted() } }
        // The controls still show over the second-long episode: Back closes them, then leaves.
        repeat(2) { if (navController().currentBackStackEntry?.destination?.route?.startsWith("player/") == true) pressKey(KeyEvent.KEYCODE_BACK) }
        waitFor("the player left", 30) { _ -> navController().currentBackStackEntry?.destination?.route?.takeUnless { it.startsWith("player/") } }
        // Leaving saves once more (a later entry); it stays completed.
        runCatching { waitFor("the exit's save", 10) { _ -> saved()?.takeIf { it.lastWatched != atEnd.lastWatched } } }
        assertTrue(saved().toString(), saved()!!.isCompleted())
    }

    /** A stream the server refuses shows the player's error over the picture. */
    @Test
    fun aFailingStreamShowsItsError() = open(
        "player/" + android.net.Uri.encode("http://127.0.0.1:${V3Stack.port}/media/404.wav") + "/Harbour%20Days"
    ) {
        waitFor("the playback error", 60) { texts -> texts.takeIf { it.any { t -> t.startsWith("HTTP 404") } } }
        (ViewModelProvider(navController().currentBackStackEntry!!)[PlayerViewModel::class.java]).exoPlayer?.release()
    }
}

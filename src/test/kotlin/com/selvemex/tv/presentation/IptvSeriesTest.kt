package com.selvemex.tv.presentation

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The series jobs as a viewer clicks through them: MainActivity on its own graph, linked for alice,
 * against the stand-in backend; a series' detail lists its seasons, and a season plays its episodes.
 */
@RunWith(RobolectricTestRunner::class)
class IptvSeriesTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun aSeriesDetailListsItsSeasonsAndASeasonPlaysItsEpisode() {
        IptvScreenDriver(stack).use { screen ->
            screen.approve(screen.linkCode(), "alice", "alice-pass-1")
            screen.click("Casa de Sal")
            screen.waitFor("the series' detail") { texts -> texts.takeIf { "Una familia junto al mar." in it } }
            screen.click("Seasons")
            screen.click("2 episodes")
            screen.click("1. La llegada")
            val player = screen.waitFor("the episode's player") {
                screen.navController().currentBackStackEntry?.takeIf { it.destination.route.orEmpty().startsWith("episodic_player/") }
            }
            assertEquals("301", player.arguments!!.getString("contentId"))
            assertEquals("30111", player.arguments!!.getString("episodeId"))
        }
    }

    /**
     * Next on the season's first episode plays the second, whose stream the series listing leaves out
     * and its own stream lookup gives (as opening it from the season list does).
     */
    @Test
    fun nextOnTheFirstEpisodePlaysTheSecond() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
            screen.click("Casa de Sal")
            screen.click("Seasons")
            screen.click("2 episodes")
            screen.click("1. La llegada")
            assertEquals("http://127.0.0.1:${stack.server.port}/media/30111.wav", screen.waitFor("the first episode playing") { _ -> screen.playing() })
            screen.click("Next episode")
            assertEquals("http://127.0.0.1:${stack.server.port}/media/30112.wav", screen.waitFor("the second episode playing") { _ -> screen.playing()?.takeIf { "30112" in it } })
        }
    }

    /** An episode left half-watched on another device is continued from home, named by its season and number. */
    @Test
    fun homeContinuesAnEpisodeWatchedElsewhere() {
        IptvScreenDriver(stack).use { screen ->
            val elsewhere = screen.signInElsewhere("alice", "alice-pass-1")
            screen.send("POST", "user/progress", """{"contentId":301,"contentType":"series","episodeId":30112,"positionSeconds":1320,"durationSeconds":2640}""", elsewhere)
            screen.signInAsAlice()
            screen.waitFor("the continued episode") { texts -> texts.takeIf { "T1 E2 - La marea" in it } }
        }
    }

    /** The stream the screen's ExoPlayer view plays, if any. */
    private fun IptvScreenDriver.playing(): String? {
        fun find(view: View): PlayerView? = view as? PlayerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.get().window.decorView)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()
    }
}

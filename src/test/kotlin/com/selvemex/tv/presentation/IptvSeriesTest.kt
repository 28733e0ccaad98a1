package com.selvemex.tv.presentation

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
}

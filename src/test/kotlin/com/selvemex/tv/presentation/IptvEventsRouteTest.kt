package com.selvemex.tv.presentation

import android.view.KeyEvent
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
 * The events job as a viewer follows it: linked as alice, the rail's Events entry opens the
 * agenda of schedules, and OK on the live one plays it through the player route as a schedule
 * stream keyed by its schedule id.
 */
@RunWith(RobolectricTestRunner::class)
class IptvEventsRouteTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    private fun IptvScreenDriver.playedUri(): String? {
        fun walk(view: View): String? = (view as? PlayerView)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { walk(group.getChildAt(it)) } }
        return walk(activity.get().window.decorView)
    }

    @Test
    fun theRailOpensEventsAndTheLiveOnePlaysByItsScheduleId() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()
            screen.click("Events")
            screen.waitFor("the agenda with its live event selected") { texts ->
                texts.takeIf { "EN VIVO" in it && it.count { t -> t == "Semifinal" } == 2 && "Final de Copa" in it }
            }
            screen.activity.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            val player = screen.waitFor("the player route") { _ ->
                screen.navController().currentBackStackEntry?.takeIf { it.destination.route.orEmpty().startsWith("player/") }
            }
            assertEquals("5012" to "schedule", player.arguments!!.getString("contentId") to player.arguments!!.getString("type"))
            val played = screen.waitFor("the schedule's stream") { _ -> screen.playedUri() }
            assertEquals("http://127.0.0.1:${stack.server.port}/media/5012.wav", played)
        }
    }
}

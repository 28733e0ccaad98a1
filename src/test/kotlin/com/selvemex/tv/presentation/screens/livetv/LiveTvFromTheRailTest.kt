package com.selvemex.tv.presentation.screens.livetv

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.IPTVApplication
import com.selvemex.tv.IptvStack
import com.selvemex.tv.presentation.IptvScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Live TV as a viewer reaches it: linked as alice, home's rail opens live TV, a channel of the
 * guide plays its own stream in the preview, and a channel made favourite is listed under
 * favourites when live TV is opened again.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvFromTheRailTest {
    private val app: IPTVApplication = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(app)

    @After
    fun tearDown() = stack.close()

    private fun IptvScreenDriver.views(): List<View> {
        val out = mutableListOf<View>()
        fun walk(view: View) {
            out += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.get().window.decorView)
        return out
    }

    @Test
    fun railOpensLiveTvAChannelPlaysAndAFavouriteIsListedAgain() {
        IptvScreenDriver(stack).use { screen ->
            screen.signInAsAlice()

            screen.click("Live TV")
            screen.click("Noticias")
            screen.click("Noticias 24")
            val played = screen.waitFor("the channel's stream in the preview") { _ ->
                screen.views().filterIsInstance<PlayerView>().firstNotNullOfOrNull { it.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
            }
            assertEquals("http://127.0.0.1:${stack.server.port}/media/201.wav", played)

            screen.click("Add to favorites")
            screen.waitFor("the favourites entry") { texts -> "Favorites".takeIf { it in texts } }
            screen.activity.get().onBackPressedDispatcher.onBackPressed()
            screen.waitFor("home") { texts -> texts.takeIf { "El Faro del Norte" in it && "Live channels" !in it } }
            screen.click("Live TV")
            screen.click("Favorites")
            screen.waitFor("the favourite channel") { texts -> texts.takeIf { "Noticias 24" in it } }
        }
    }
}

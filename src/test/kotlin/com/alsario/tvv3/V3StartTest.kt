package com.alsario.tvv3

import com.selvemex.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The v3 program's start through its own graph: AlsaRioApplication (its members injected from the
 * hand-written graph), MainActivity, MultiLambda's start (signed in with a registered device, the
 * start destination is home), the sidebar and the route table's home screen, which shows the
 * catalog rows the stand-in backend's categories give for alice: on a screen tall enough for all rows, Movies and Series
 * (a 540dp-high TV shows the hero and the first row; Down scrolls to the next).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class, qualifiers = "w960dp-h2000dp")
class V3StartTest : V3StackTest<AlsaRioApplication>() {
    @Test
    fun signedInStartReachesHomeWithTheBackendsTitles() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        val signIn = app.getString(R.string.auth_welcome_subtitle)
        V3ScreenDriver().use { screen ->
            // The Series row's header, then its title.
            val home = screen.waitFor("home") { texts ->
                texts.takeIf { "River Lights" in it && it.zipWithNext().any { (header, title) -> header.startsWith("Series") && title == "Harbour Days" } }
            }
            assertTrue(home.toString(), signIn !in home)
            assertTrue(home.toString(), home.any { "Movies" in it })
        }
    }
}

package com.alsario.tvv3.detail

import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.V3ScreenDriver
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opening a title from home (home's card → the detail route → DetailViewModel → the backend's content and cast), then its streams. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class OpenTitleTest : V3StackTest<AlsaRioApplication>() {
    @Test
    fun opensATitleFromHome() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            screen.waitFor("home") { texts -> texts.takeIf { "River Lights" in it } }
            // The title's text sits under its card; the card carries the poster's description.
            screen.clickDescribed("River Lights")
            // The cast row and the report action show on the detail screen only.
            screen.waitFor("the detail of River Lights") { texts ->
                texts.takeIf { "Ana Ruiz · Pilot" in it && "Report an issue" in it && "A ferry pilot keeps a town lit." in it && "Play" in it }
            }
            // Play goes on to the title's stream picker (route 6), which lists its streams from the backend.
            screen.click("Play")
            screen.waitFor("the streams of River Lights", 120) { texts -> texts.takeIf { "SelveMex" in it } }
        }
    }
}

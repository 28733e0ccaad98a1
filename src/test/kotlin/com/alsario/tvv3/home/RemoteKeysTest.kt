package com.alsario.tvv3.home

import android.view.KeyEvent
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3StackTest
import com.selvemex.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home on the remote: the D-pad moves focus from the top of home onto a title card, and Center opens its detail (route 3). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class RemoteKeysTest : V3StackTest<AlsaRioApplication>() {
    @Test
    fun dpadFocusesATitleAndCenterOpensIt() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            screen.waitFor("home", 120) { texts -> texts.takeIf { "River Lights" in it } }
            // Down: the search entry takes focus, then the hero's button, then the rows' cards (the continue-watching
            // shelf comes first when an earlier test of the run left alice progress in the shared stores).
            var presses = 0
            while (screen.focusedDescription() != "River Lights" && presses++ < 5) screen.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            assertEquals("River Lights", screen.focusedDescription())
            screen.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            screen.waitFor("the detail of River Lights") { texts -> texts.takeIf { "Report an issue" in it && "A ferry pilot keeps a town lit." in it } }
        }
    }

    /** Signed in through the password form, home opens holding the remote's focus: Center opens its first entry, search. */
    @Test
    fun homeAnswersTheRemoteAfterTheFormSignIn() {
        V3ScreenDriver().use { screen ->
            screen.waitFor("sign-in", 120) { texts -> texts.takeIf { app.getString(R.string.auth_sign_in_with_code) in it } }
            screen.click(app.getString(R.string.auth_sign_in))
            screen.type("alice", 0)
            screen.type("alice-pass-1", 1)
            screen.click(app.getString(R.string.auth_gate_sign_in_action))
            screen.waitFor("home", 60) { texts -> texts.takeIf { "River Lights" in it } }
            screen.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            screen.waitFor("search") { _ -> screen.navController().currentDestination?.route?.takeIf { it == "search" } }
        }
    }
}

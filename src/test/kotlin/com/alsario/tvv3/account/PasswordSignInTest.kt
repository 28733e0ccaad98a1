package com.alsario.tvv3.account

import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3StackTest
import com.selvemex.tv.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Route 28's username-and-password form, as a viewer fills it on a signed-out start: each sign-in reaches home (the
 * device registration that follows it is signed with the new session). Five rounds, each from a signed-out start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PasswordSignInTest : V3StackTest<AlsaRioApplication>() {
    @Test
    fun thePasswordFormSignsInEveryTime() = repeat(5) { round ->
        V3ScreenDriver().use { screen ->
            screen.waitFor("sign-in", 120) { texts -> texts.takeIf { app.getString(R.string.auth_sign_in_with_code) in it } }
            screen.click(app.getString(R.string.auth_sign_in))
            screen.type("alice", 0)
            screen.type("alice-pass-1", 1)
            screen.click(app.getString(R.string.auth_gate_sign_in_action))
            screen.waitFor("home after sign-in $round", 60) { texts -> texts.takeIf { "River Lights" in it } }
        }
        runIdling { app.alsaRioAuthStore.clearSession() }
    }
}

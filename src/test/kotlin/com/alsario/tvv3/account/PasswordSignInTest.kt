package com.alsario.tvv3.account

import android.view.KeyEvent
import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.adFrequencyDataStore
import com.alsario.tvv3.data.local.broadcastDismissDataStore
import com.selvemex.tv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.focus

/**
 * Route 28's username-and-password form, as a viewer fills it on a signed-out start: the sign-in reaches home (the device
 * registration that follows it is signed with the new session), and the sidebar then lists the backend's categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PasswordSignInTest : V3StackTest<AlsaRioApplication>() {
    /** Signs alice in through the form from the sign-in choices and waits for home. */
    private fun V3ScreenDriver.signInThroughTheForm(round: Int = 0) {
        waitFor("sign-in", 120) { texts -> texts.takeIf { app.getString(R.string.auth_sign_in_with_code) in it } }
        click(app.getString(R.string.auth_sign_in))
        type("alice", 0)
        type("alice-pass-1", 1)
        click(app.getString(R.string.auth_gate_sign_in_action))
        waitFor("home after sign-in $round", 60) { texts -> texts.takeIf { "River Lights" in it } }
    }

    /**
     * Twenty rounds, each from a signed-out start: every sign-in reaches home at the first try (a registration that races the
     * saved token goes out unsigned in only some of the sign-ins, so a few rounds can all pass with it).
     */
    @Test
    fun thePasswordFormSignsInEveryTime() = repeat(20) { round ->
        V3ScreenDriver().use { it.signInThroughTheForm(round) }
        runIdling { app.alsaRioAuthStore.clearSession() }
    }

    /** Back on the form returns to the sign-in choices it was opened from. */
    @Test
    fun theFormsBackReturnsToTheChoices() {
        V3ScreenDriver().use { screen ->
            screen.waitFor("sign-in", 120) { texts -> texts.takeIf { app.getString(R.string.auth_sign_in_with_code) in it } }
            screen.click(app.getString(R.string.auth_sign_in))
            screen.waitFor("the form") { texts -> texts.takeIf { app.getString(R.string.auth_enter_credentials) in it } }
            screen.click(app.getString(R.string.action_back))
            screen.waitFor("the choices") { texts -> texts.takeIf { app.getString(R.string.auth_sign_in_with_code) in it } }
            assertEquals("auth_sign_in", screen.navController().currentDestination?.route)
        }
    }

    /**
     * The categories the backend refused while signed out (three tries over three seconds at the start) are loaded once the
     * session begins: after the viewer's first sign-in, Back opens the sidebar with them.
     */
    @Test
    fun theSidebarListsTheCategoriesAfterTheFirstSignIn() {
        V3ScreenDriver().use { screen ->
            screen.waitFor("sign-in", 120) { texts -> texts.takeIf { app.getString(R.string.auth_sign_in_with_code) in it } }
            screen.pause(5)
            screen.signInThroughTheForm()
            screen.pressKey(KeyEvent.KEYCODE_BACK)
            screen.waitFor("the sidebar's categories", 60) { texts -> texts.takeIf { "Festival Picks" in it && "Anime" in it } }
        }
    }

    /**
     * The broadcasts and the app-open ad the backend refused at the signed-out start are asked for again once the session
     * begins: after the viewer's first sign-in, home shows the broadcast and the ad shows in its dialog.
     */
    @Test
    fun theBroadcastsAndTheAppOpenAdShowAfterTheFirstSignIn() {
        stack.addAppOpenPlacement()
        // The ad counts and the dismissed broadcasts live in process-wide stores: start without any. So does the focused
        // profile, which an earlier test can leave on Kids, whose profile the placement excludes: start on profile 1.
        runIdling { app.adFrequencyDataStore.edit { it.clear() } }
        runIdling { stack.profileManager.focus(1) }
        runIdling { app.broadcastDismissDataStore.edit { it.clear() } }
        V3ScreenDriver().use { screen ->
            screen.signInThroughTheForm()
            screen.waitFor("the broadcast on home") { texts -> texts.takeIf { "Maintenance tonight" in it } }
            screen.waitFor("the app-open ad") { _ -> screen.dialogTexts().takeIf { app.getString(R.string.ad_skip) in it } }
        }
    }
}

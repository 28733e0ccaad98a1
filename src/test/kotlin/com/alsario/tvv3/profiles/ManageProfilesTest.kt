package com.alsario.tvv3.profiles

import android.view.KeyEvent
import app.di2.AppDependencyGraph
import app.profile.ProfileManager
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.selvemex.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.focus

/**
 * Route 17: signed in as alice (profiles Alice and Kids), the sidebar's profile entry opens profile management, and
 * picking Kids there makes it the active profile; back to Alice (PIN 4321 on the stand-in) opens the profile lock screen
 * (a dialog), which refuses a wrong PIN and leaves Kids active, and unlocks her with the right one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class ManageProfilesTest : V3RouteTest() {
    @Test
    fun sidebarProfileClickOpensProfilesAndAPickSwitches() {
        val profiles = (app.b() as AppDependencyGraph).provider14.get() as ProfileManager
        // The profile store outlives test classes in the sandbox: start on profile 1.
        runBlocking { profiles.focus(1) }
        open("home") {
            // Back opens the sidebar's drawer (a second press if the first left the second home the route opened), whose
            // last row is the active profile's.
            repeat(2) { if ("Alice" !in texts()) pressKey(KeyEvent.KEYCODE_BACK) }
            waitFor("the sidebar's profile entry", 60) { texts -> texts.takeIf { "Alice" in it } }
            click("Alice")
            waitFor("the profiles page", 60) { texts -> texts.takeIf { "Kids" in it && app.getString(R.string.current_label) in it } }
            click("Kids")
            waitFor("Kids active", 60) { profiles.activeProfileId.value.takeIf { it == 2 } }
            click("Alice")
            waitFor("Alice's lock screen", 60) { _ -> dialogTexts().takeIf { "Alice" in it } }
            type("1111", inDialog = true)
            click(app.getString(R.string.action_ok), inDialog = true)
            waitFor("the wrong PIN", 60) { _ -> dialogTexts().takeIf { app.getString(R.string.profile_pin_incorrect) in it } }
            assertEquals(2, profiles.activeProfileId.value)
            type("4321", inDialog = true)
            click(app.getString(R.string.action_ok), inDialog = true)
            waitFor("Alice active", 60) { profiles.activeProfileId.value.takeIf { it == 1 } }
            waitFor("the lock screen closed", 60) { _ -> dialogTexts().takeIf { it.isEmpty() } }
            runBlocking { profiles.setActiveProfile(1) }
        }
    }
}

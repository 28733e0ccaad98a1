package com.alsario.tvv3.profiles

import android.view.KeyEvent
import app.di2.AppDependencyGraph
import app.profile.ProfileManager
import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.focus

/**
 * The modern sidebar's profile row shows the active profile's avatar: alice's profile 1 has no avatar image, so her
 * initial on her colour (the colour hex went in as the image URL, which showed nothing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class ProfileSwitchSidebarTest : V3RouteTest() {
    @Test
    fun modernSidebarShowsTheActiveProfilesInitial() {
        val profiles = (app.b() as AppDependencyGraph).provider14.get() as ProfileManager
        val layout = (app.b() as AppDependencyGraph).provider42.get() as LayoutPreferenceStore
        // The modern sidebar (the layout's modern_sidebar_enabled) is the one that draws the profile's avatar.
        runBlocking { profiles.focus(1); layout.store().edit { it[layout.modernSidebarEnabledKey] = true } }
        open("home") {
            repeat(2) { if ("Alice" !in texts()) pressKey(KeyEvent.KEYCODE_BACK) }
            waitFor("Alice's row with her initial", 60) { texts -> texts.takeIf { "Alice" in it && "A" in it } }
            runBlocking { profiles.setActiveProfile(1); layout.store().edit { it.remove(layout.modernSidebarEnabledKey) } }
        }
    }
}

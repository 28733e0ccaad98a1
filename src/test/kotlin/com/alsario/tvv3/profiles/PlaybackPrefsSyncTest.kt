package com.alsario.tvv3.profiles

import app.di2.AppDependencyGraph
import app.profile.ProfileManager
import app.sync.ProfileSyncRepository
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.focus

/**
 * The program started signed in as alice: PlaybackPrefsSync (started by the main screen) sends the player settings as
 * the active profile's playback preferences, and the account's answer, which the profile store keeps, carries them;
 * the startup sync pulls the account's profiles before the settings go up, so the push keeps profile 1's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PlaybackPrefsSyncTest : V3StackTest<AlsaRioApplication>() {
    @Test
    fun aStartKeepsTheAccountsProfileName() {
        val graph = app.b() as AppDependencyGraph
        val profiles = graph.provider14.get() as ProfileManager
        runBlocking {
            stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore)
            // The profile store outlives test classes in the sandbox: start from the default profile 1, holding no preferences.
            stack.profileLockStore.saveProfiles(emptyList())
            profiles.focus(1)
        }
        V3ScreenDriver().use { screen ->
            screen.waitFor("the pushed playback preferences", 60) {
                profiles.profiles.value.firstOrNull { it.id == 1 }?.playbackPrefs?.takeIf { "subtitle_size" in it }
            }
        }
        assertEquals("Alice", profiles.profiles.value.first { it.id == 1 }.name)
        val server = runBlocking { (graph.provider26.get() as ProfileSyncRepository).api.getProfiles() }.body()!!
        assertEquals("Alice", server.first { it.id == 1 }.name)
    }
}

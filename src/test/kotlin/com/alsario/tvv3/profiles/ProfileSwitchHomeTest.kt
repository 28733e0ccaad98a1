package com.alsario.tvv3.profiles

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.AuthManager
import app.home.HomeViewModel2
import app.profile.ProfileManager
import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.focus

/**
 * A profile switch reaches home's TMDB settings: with TMDB on only in alice's Kids profile (2), home
 * started on profile 1 reads it off, and after the switch to Kids reads it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSwitchHomeTest : V3StackTest<Application>() {
    private fun awaitMain(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun homeFollowsTheSwitchedProfilesTmdbSettings() {
        runBlocking { stack.signIn("alice", "alice-pass-1", stack.graph.provider2.get() as AuthManager) }
        val profiles = stack.graph.provider14.get() as ProfileManager
        runBlocking { profiles.focus(1) }
        val viewModel = stack.viewModels().homeViewModelProvider.get() as HomeViewModel2
        val tmdb = viewModel.tmdbSettingsDataStore
        runBlocking { tmdb.store(2).edit { it[tmdb.enabledKey] = true } }
        runBlocking { profiles.setActiveProfile(2) }
        awaitMain("home reading Kids' TMDB settings") { viewModel.tmdbSettings.enabled }
        runBlocking { profiles.setActiveProfile(1) }
        viewModel.viewModelScope.coroutineContext.cancelChildren()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

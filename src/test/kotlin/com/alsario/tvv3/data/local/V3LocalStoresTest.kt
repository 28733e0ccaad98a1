package com.alsario.tvv3.data.local

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.profile.ProfileKeyGenerator
import app.profile.ProfileManager
import com.alsario.tvv3.domain.model.WatchProgress
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.focus

/** The v3 program's local stores on real DataStore, built as its DI graph builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class V3LocalStoresTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun watchProgressIsKeptPerProfile() = runBlocking {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val dataStoreProvider = DataStoreProvider(context)
        val profileManager = ProfileManager(ProfileLockStore(context, moshi), dataStoreProvider, ProfileKeyGenerator(), context)
        val store = SyncStateMachine(dataStoreProvider, profileManager)
        profileManager.focus(1)
        fun episode(position: Long) = WatchProgress(
            contentId = "77", contentType = "series", name = "Show", videoId = "7712", season = 1, episode = 2,
            position = position, duration = 2_400_000, lastWatched = System.currentTimeMillis(),
        )
        suspend fun episodeOf(profileId: Int) =
            flow<Any?> { WatchProgressCollector(store, "77", 1, 2, "internal").collect(this, profileId) }.first() as WatchProgress?

        store.saveAll(listOf(episode(900_000)))
        profileManager.focus(2) // the focused profile is a state the store follows
        assertNull(episodeOf(2))
        store.saveAll(listOf(episode(60_000)))

        assertEquals(900_000L, episodeOf(1)?.position)
        assertEquals(60_000L, episodeOf(2)?.position)
    }

    @Test
    fun searchHistoryIsKeptPerProfile() = runBlocking {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val dataStoreProvider = DataStoreProvider(context)
        val profileManager = ProfileManager(ProfileLockStore(context, moshi), dataStoreProvider, ProfileKeyGenerator(), context)
        val history = SearchHistoryStore(dataStoreProvider, profileManager)
        profileManager.focus(1)
        history.openHistoryStorage().edit { it[history.recentSearchesKey.key] = "[\"  heat \", \"\", \"Alien\", \"heat\"]" }
        assertEquals(listOf("heat", "Alien"), history.profileIdState.first())

        profileManager.focus(2)
        assertEquals(emptyList<String>(), history.profileIdState.first())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun setupAndFeatureFlagsReadBackWhatIsWritten() = runBlocking {
        val onboarding = PreferencesStore(context)
        assertFalse(onboarding.setupCompletedFlow.first() as Boolean)
        (onboarding.dataStore as DataStore<Preferences>).edit { it[onboarding.hasCompletedSetupKey as Preferences.Key<Boolean>] = true }
        assertTrue(onboarding.setupCompletedFlow.first() as Boolean)
        assertFalse(onboarding.authQrSeenFlow.first() as Boolean)

        val flags = FeatureFlagsRepository(context)
        flags.features.edit { it[flags.syncCodeKey.key as Preferences.Key<Boolean>] = true }
        assertTrue(flags.syncCodeEnabled.first() as Boolean)
        assertFalse(flags.accountTabEnabled.first() as Boolean)
    }
}

package com.alsario.tvv3.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.profile.ProfileKeyGenerator
import app.profile.ProfileManager
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.HomeLayout
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.focus

/** The v3 settings stores on real DataStore, built as the DI graph builds them (cases 14, 16, 42, 44). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class V3SettingsStoresTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val dataStoreProvider = DataStoreProvider(context)
    private val profileManager = ProfileManager(ProfileLockStore(context, moshi), dataStoreProvider, ProfileKeyGenerator(), context)

    @Test
    fun layoutSettingsAreSavedPerProfile() = runBlocking {
        val store = LayoutPreferenceStore(dataStoreProvider, profileManager)
        profileManager.focus(1)
        store.setLayout(HomeLayout.CLASSIC)
        store.setFocusedPosterTrailerTarget(FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD)
        store.setPosterCardWidthDp(150)
        store.toggleHeroCatalog("movie:top")
        store.toggleHeroCatalog("series:top")
        store.toggleHeroCatalog("movie:top")

        assertEquals(HomeLayout.CLASSIC, store.layoutNow())
        assertEquals(150, store.posterCardWidthDp.first())
        assertEquals(listOf("series:top"), store.disabledHeroCatalogs.first())

        // A second profile starts from the defaults; its first MODERN choice points trailers at the hero.
        profileManager.focus(2)
        assertEquals(126, store.posterCardWidthDp.first())
        assertEquals(emptyList<String>(), store.disabledHeroCatalogs.first())
        store.setLayout(HomeLayout.MODERN)
        assertEquals(FocusedPosterTrailerPlaybackTarget.HERO_MEDIA, store.focusedPosterTrailerTarget.first())

        profileManager.focus(1)
        assertEquals(FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD, store.focusedPosterTrailerTarget.first())
        store.resetPosterCardDimensions()
        assertEquals(126, store.posterCardWidthDp.first())
    }

    @Test
    fun playerSettingsAreClampedNormalizedAndKeptPerProfile() = runBlocking {
        val store = PlayerSettingsStore(dataStoreProvider, profileManager)
        profileManager.focus(1)
        store.setSubtitleSize(500)
        store.setSubtitleVerticalOffset(-40)
        store.setPreferredAudioLanguage(" DE ")
        store.setSecondaryPreferredAudioLanguage("fr")
        store.setSecondaryPreferredAudioLanguage("  ")
        store.setNextEpisodeThresholdMode(NextEpisodeThresholdMode.SECONDS_BEFORE_END)
        store.setInternalPlayerEngine(PlayerEngine.MVP_PLAYER)

        val saved = store.settingsFlow.first()
        assertEquals(200, saved.subtitleStyle.size)
        assertEquals(-20, saved.subtitleStyle.verticalOffset)
        assertEquals("de", saved.preferredAudioLanguage)
        assertNull(saved.secondaryPreferredAudioLanguage)
        assertEquals(NextEpisodeThresholdMode.SECONDS_BEFORE_END, saved.nextEpisodeThresholdMode)
        assertEquals(PlayerEngine.MVP_PLAYER, saved.internalPlayerEngine)

        profileManager.focus(2)
        val other = store.settingsFlow.first()
        assertEquals(100, other.subtitleStyle.size)
        assertEquals("device", other.preferredAudioLanguage)
        assertEquals(PlayerEngine.EXOPLAYER, other.internalPlayerEngine)
    }
}

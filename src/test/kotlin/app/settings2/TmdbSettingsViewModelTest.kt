package app.settings2

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.media.TmdbIdResolver
import app.playback.ConfigClient
import app.playback.PlaybackMetadataRepository
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.data.local.LocalLibraryRepository
import com.alsario.tvv3.data.remote.api.TmdbApi
import com.alsario.tvv3.data.remote.api.TrailerApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The TMDB settings screen's view model: a toggle and a language choice are saved to the active
 * profile's store under their own keys and come back into the screen's state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TmdbSettingsViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = V3Stack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun togglesAndLanguageAreSavedAndShown() {
        val store = LocalLibraryRepository(stack.dataStoreProvider, stack.profileManager)
        val retrofit = Retrofit.Builder().baseUrl(com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL).build()
        val tmdbApi = retrofit.create(TmdbApi::class.java)
        val trailers = PlaybackMetadataRepository(retrofit.create(TrailerApi::class.java), tmdbApi, ConfigClient(), store, TmdbIdResolver(tmdbApi))
        val viewModel = SettingsViewModel(store, trailers)
        idle()
        assertEquals(true, viewModel.state.value.collectionsEnabled)

        ToggleSettingAction2(viewModel, StateOf(viewModel), 8).invoke()
        viewModel.onEvent(ToggleModernHomeAction(true))
        viewModel.onEvent(ToggleEnabled(true))
        viewModel.onEvent(SetLanguage("de"))
        // The writes land on the store's own dispatcher: wait for the last one (a fixed wait failed under load).
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { store.current() }.language != "de" || viewModel.state.value.tmdbLanguage != "de") {
            check(System.currentTimeMillis() < deadline) { "the language was not saved" }
            idle()
        }
        idle()

        val saved = runBlocking { store.store().a().first() }
        assertEquals(false, saved.c(store.firstFlagKey))
        assertEquals(true, saved.c(store.ninthFlagKey))
        assertEquals("de", runBlocking { store.current() }.language)
        // What home reads (HomeViewModel2.tmdbSettings, through settingsOf): TMDB on the MODERN layout too.
        assertEquals(true, runBlocking { store.current() }.modernHomeEnabled)
        val state = viewModel.state.value
        assertEquals(listOf(false, true, "de", true), listOf(state.collectionsEnabled, state.enabled, state.tmdbLanguage, state.creditsEnabled))
    }

    /** The screen's state as the click handler reads it. */
    private class StateOf(val viewModel: SettingsViewModel) : app.slots.State<Any?> {
        override val value: Any? get() = viewModel.state.value
    }

    private fun idle() {
        repeat(5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

package app.detail

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.MetaCastRepository
import app.account.StreamResolver
import app.account.XtreamClient
import app.library2.LibraryRepository
import app.auth.AuthStateHolder
import app.media.TmdbIdResolver
import app.media.TmdbImageUrls
import app.sync.LibrarySyncService
import com.alsario.tvv3.BuildConfig
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.data.local.LibraryRepository as PendingLibraryOpStore
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.data.remote.api.TmdbApi
import com.selvemex.contract.LoginRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The detail screen's title and streams (DetailViewModel → MetaCastRepository / StreamResolver → backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailViewModelTest : V3StackTest<Application>() {
    private fun open(id: String): DetailViewModel {
        val xtream = XtreamClient(OkHttpClient())
        val tmdb = Retrofit.Builder().baseUrl(BuildConfig.ALSARIO_BASE_URL).build().create(TmdbApi::class.java)
        val stores = stack.dataStoreProvider to stack.profileManager
        return DetailViewModel(
            app,
            MetaCastRepository(stack.api, stack.accountRepository, xtream),
            TmdbIdResolver(tmdb),
            TmdbImageUrls(tmdb),
            LibraryRepository(
                LibraryItemStore(stores.first, stores.second),
                LibrarySyncService(stack.api),
                PendingLibraryOpStore(stores.first, stores.second),
                AuthStateHolder(stack.authManager),
            ),
            StreamResolver(stack.api, stack.authManager, stack.accountRepository, xtream),
            stack.graph.provider27.get() as app.library2.WatchProgressRepository,
            EpisodeSyncer(stores.first, stores.second),
            LayoutPreferenceStore(stores.first, stores.second),
            PlayerSettingsStore(stores.first, stores.second),
            LibraryPrefsStore(stores.first, stores.second),
            SavedStateHandle(mapOf("itemId" to id, "itemType" to "movie")),
        )
    }

    private fun DetailViewModel.awaitState(done: (MetaState) -> Boolean): MetaState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(state.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    @Test
    fun aTitleOpensWithItsStreamsAndAPaidOneGivesNone() {
        runBlocking {
            val login = stack.api.login(LoginRequest("alice", "alice-pass-1", "tv-device-1")).body()!!
            stack.authManager.saveLogin(login, "alice", "tv-device-1", null)
        }

        val free = open("501").awaitState { !it.isLoading && !it.isLoadingStreams && it.streams.isNotEmpty() }
        assertEquals("River Lights", free.meta?.name)
        assertEquals(listOf("https://cdn.example/vod/501/master.m3u8"), free.streams.map { it.url })

        val paid = open("502").awaitState { !it.isLoading && it.streamsError != null }
        assertTrue(paid.meta!!.premiumLocked)
        assertTrue(paid.streams.isEmpty() && paid.streamsError != null)
    }
}

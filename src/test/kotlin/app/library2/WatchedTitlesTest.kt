package app.library2

import android.app.Application
import app.account.MetaCastRepository
import app.account.XtreamClient
import app.auth.AuthStateHolder
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.ContinueWatchingSettingsStore
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Watched titles for the home screen (WatchProgressRepository → HomeStateMapper → local stores). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchedTitlesTest : V3StackTest<Application>() {
    @Test
    fun aFinishedMovieCountsAsWatchedAndAHalfWatchedOneDoesNot() = runBlocking {
        val stores = stack.dataStoreProvider to stack.profileManager
        val repository = WatchProgressRepository(
            stack.watchProgressPreferences,
            ContinueWatchingSettingsStore(stores.first, stores.second),
            stack.watchProgressRepository,
            EpisodeSyncer(stores.first, stores.second),
            AuthStateHolder(stack.authManager),
            MetaCastRepository(stack.api, stack.accountRepository, XtreamClient(OkHttpClient())),
            stack.authManager,
        )
        repository.saveProgress(WatchProgress("tt-done", "movie", "Done", videoId = "tt-done", position = 5_900_000L, duration = 6_000_000L), false)
        repository.saveProgress(WatchProgress("tt-half", "movie", "Half", videoId = "tt-half", position = 2_400_000L, duration = 6_000_000L), false)

        val watched = withTimeout(10_000L) { repository.observeContinueWatching().first { it.contains("tt-done") } }
        assertEquals(setOf("tt-done"), watched)
    }
}

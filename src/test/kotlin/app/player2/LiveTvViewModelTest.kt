package app.player2

import android.app.Application
import android.os.Looper
import app.account.XtreamClient
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The live TV job: LiveTvViewModel loads the channels and categories from the stand-in backend at
 * creation, and the guide's now/next for the channels the screen shows (tv/epg, the seed's rolling
 * programmes, one always on air) land in its state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveTvViewModelTest : V3StackTest<Application>() {
    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds for the state. */
    private fun LiveTvViewModel.awaitState(done: (LiveTvOverlayUiState) -> Boolean): LiveTvOverlayUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(uiStateFlow.value)) {
            check(System.currentTimeMillis() < deadline) { "live TV did not load: ${uiStateFlow.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiStateFlow.value
    }

    @Test
    fun channelsAndTheGuidesNowAndNextComeFromTheBackend() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val viewModel = LiveTvViewModel(
            app,
            stack.api,
            stack.accountRepository,
            XtreamClient(OkHttpClient()),
            LayoutPreferenceStore(stack.dataStoreProvider, stack.profileManager),
        )
        val loaded = viewModel.awaitState { it.channels.isNotEmpty() && !it.isLoading }
        assertEquals(listOf("Norte News", "Sur Sports", "Centro Kids"), loaded.channels.map { it.title })
        assertEquals(listOf("Kids", "News", "Sports"), loaded.categories)
        // The paid channel stays locked.
        assertEquals(listOf(false, true, false), loaded.channels.map { it.premiumLocked })

        // The ids are trimmed and deduplicated; 702's guide is the seed's rolling one.
        viewModel.setPendingChannels(listOf("702", " 703", "702"))
        val guide = viewModel.awaitState { "702" in it.nowMap }
        assertEquals("Match Day Live", guide.nowMap.getValue("702").title)
        assertEquals(true, guide.nowMap.getValue("702").isLive)
        assertEquals("Post-Match", guide.nextMap.getValue("702").title)
        assertEquals(setOf("702", "703"), guide.epgData.keys)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

package com.alsario.tvv3.search

import android.app.Application
import android.os.Looper
import app.account.XuiRepository
import app.layout.SearchTab
import app.layout.UnifiedSearchUiState
import app.layout.UnifiedSearchViewModel
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The unified search job: UnifiedSearchViewModel's query goes through XuiRepository and ApiService
 * to the stand-in backend's unified search, and the results land in its uiState.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnifiedSearchViewModelTest : V3StackTest<Application>() {
    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds for the state. */
    private fun UnifiedSearchViewModel.awaitState(done: (UnifiedSearchUiState) -> Boolean): UnifiedSearchUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(uiState.value)) {
            check(System.currentTimeMillis() < deadline) { "search did not finish: ${uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiState.value
    }

    @Test
    fun queryReachesTheBackendAndResultsLandInTheState() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val viewModel = UnifiedSearchViewModel(XuiRepository(stack.api))
        // The filter options come from the backend at construction.
        val filters = viewModel.awaitState { it.filters != null }.filters!!
        assertTrue(filters.genres.any { it.name == "Drama" })

        viewModel.search("river")
        val state = viewModel.awaitState { it.hasSearched && !it.isSearching }
        assertFalse(state.failed)
        assertEquals(listOf("River Lights"), state.movies.map { it.name })
        assertEquals(1 to 0, state.movieCount to state.seriesCount)
        assertEquals(SearchTab.MOVIES, state.tab)

        // A query with only series results moves the empty movies tab to series.
        viewModel.search("harbour")
        val next = viewModel.awaitState { it.series.isNotEmpty() && !it.isSearching }
        assertEquals(listOf("Harbour Days"), next.series.map { it.name })
        assertTrue(next.movies.isEmpty())
        assertEquals(SearchTab.SERIES, next.tab)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

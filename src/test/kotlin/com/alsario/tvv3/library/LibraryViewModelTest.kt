package com.alsario.tvv3.library

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.AuthManager
import app.catalog.ui.LibraryScreenUiState
import app.catalog.ui.LibrarySort
import app.library2.LibraryRepository
import app.library2.WatchProgressRepository
import catalog.CatalogScreenViewModel
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.domain.model.SavedLibraryItem
import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The library screen job: titles saved through the program's LibraryRepository show on the
 * library view model (the graph's CatalogScreenViewModel), narrowed to the chosen type and put in
 * the chosen order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryViewModelTest : V3StackTest<Application>() {
    private fun CatalogScreenViewModel.awaitState(done: (LibraryScreenUiState) -> Boolean): LibraryScreenUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(uiState.value)) {
            check(System.currentTimeMillis() < deadline) { "library did not settle: ${uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiState.value
    }

    @Test
    fun savedLibraryIsFilteredByTypeAndSorted() {
        runBlocking {
            stack.signIn("alice", "alice-pass-1", stack.graph.provider2.get() as AuthManager)
            val repository = stack.graph.provider32.get() as LibraryRepository
            listOf(
                SavedLibraryItem("501", "movie", "Zeta Run", releaseInfo = "2019", imdbRating = 6.1f, addedAt = 1000),
                SavedLibraryItem("601", "series", "Harbour Days", releaseInfo = "2023", imdbRating = 8.0f, addedAt = 2000),
                SavedLibraryItem("503", "movie", "mid Point", addedAt = 2500),
                SavedLibraryItem("502", "movie", "Alpha Line", releaseInfo = "2021–", imdbRating = 7.5f, addedAt = 3000),
            ).forEach { repository.addItem(it) }
        }
        val viewModel = stack.viewModels().catalogScreenViewModelProvider.get() as CatalogScreenViewModel
        fun LibraryScreenUiState.names() = visibleItems.map { it.name }

        // Newest first by default, all types.
        val all = viewModel.awaitState { it.items.size == 4 }
        assertEquals(listOf("Alpha Line", "mid Point", "Harbour Days", "Zeta Run"), all.names())
        assertEquals(listOf("movie (3)", "series (1)"), all.types.drop(1).map { it.label })

        viewModel.selectType(all.types.first { it.key == "movie" })
        viewModel.selectSort(LibrarySort.TITLE)
        assertEquals(listOf("Alpha Line", "mid Point", "Zeta Run"), viewModel.uiState.value.names())
        // Newest year first; a title without a year comes last.
        viewModel.selectSort(LibrarySort.YEAR)
        assertEquals(listOf("Alpha Line", "Zeta Run", "mid Point"), viewModel.awaitState { it.sort == LibrarySort.YEAR }.names())

        viewModel.viewModelScope.coroutineContext.cancelChildren()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A series whose episode was played to the end wears the watched mark on its library card. */
    @Test
    fun aSeriesWatchedToTheEndShowsAsWatched() {
        runBlocking {
            stack.signIn("alice", "alice-pass-1", stack.graph.provider2.get() as AuthManager)
            (stack.graph.provider32.get() as LibraryRepository).addItem(SavedLibraryItem("601", "series", "Harbour Days", addedAt = 2000))
            (stack.graph.provider27.get() as WatchProgressRepository).saveProgress(
                WatchProgress("601", "series", "Harbour Days", videoId = "601:1:8", season = 1, episode = 8, position = 2_900_000L, duration = 3_000_000L),
                false,
            )
        }
        val viewModel = stack.viewModels().catalogScreenViewModelProvider.get() as CatalogScreenViewModel
        viewModel.awaitState { it.items.size == 1 }
        val deadline = System.currentTimeMillis() + 10_000
        while ("series:601" !in viewModel.watchedKeys.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(setOf("series:601"), viewModel.watchedKeys.value)

        viewModel.viewModelScope.coroutineContext.cancelChildren()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

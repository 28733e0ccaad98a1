package com.alsario.tvv3.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.AuthManager
import app.home.CatalogUiState
import app.coroutine.CoroutineSwitchLambda
import app.home.HomeViewModel2
import catalog.order.CatalogOrderViewModel
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home rows job: HomeViewModel2, built by the program's own graph, loads the home layout and
 * the addon's home catalogs (AddonManifestBuilder, AlsaRioCatalogRepository) from the stand-in
 * backend after sign-in; the row holds the seeded titles with the paid one locked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModel2Test : V3StackTest<Application>() {
    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds. */
    private fun awaitMain(seen: () -> Any? = { null }, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: ${seen()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun HomeViewModel2.awaitState(done: (CatalogUiState) -> Boolean): CatalogUiState {
        awaitMain({ homeState.value }) { done(homeState.value) }
        return homeState.value
    }

    @Test
    fun homeRowsHoldTheSeededTitlesWithPaidOnesLocked() {
        runBlocking { stack.signIn("bruno", "bruno-pass-2", stack.graph.provider2.get() as AuthManager) }
        val viewModel = stack.viewModels().homeViewModelProvider.get() as HomeViewModel2
        val state = viewModel.awaitState { state -> state.rows.any { it.catalogName == "Recently Added" && it.items.isNotEmpty() } }
        val row = state.rows.first { it.catalogName == "Recently Added" }
        assertEquals(listOf("River Lights" to false, "Mountain Code" to true), row.items.map { it.name to it.premiumLocked })
        viewModel.viewModelScope.coroutineContext.cancelChildren()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The catalog order screen's rule on home: a catalog moved up there comes first among the home
     * rows, and one switched off there is left out.
     */
    @Test
    fun homeRowsFollowTheStoredCatalogOrderAndLeaveOutDisabledOnes() {
        runBlocking { stack.signIn("bruno", "bruno-pass-2", stack.graph.provider2.get() as AuthManager) }
        val viewModels = stack.viewModels()
        val order = viewModels.catalogOrderViewModelProvider.get() as CatalogOrderViewModel
        awaitMain { !order.uiState.value.isLoading }
        val items = order.uiState.value.items
        val series = items.first { it.catalogId == "series" }
        val movies = items.first { it.catalogId == "movies" }
        order.moveItem(-items.indexOf(series), series.key)
        order.viewModelScope.launch { CoroutineSwitchLambda(29, order, movies.disableKey, null).invoke(null) }
        awaitMain { order.uiState.value.items.let { it.first().key == series.key && it.first { item -> item.key == movies.key }.isDisabled } }
        val viewModel = viewModels.homeViewModelProvider.get() as HomeViewModel2
        val state = viewModel.awaitState { state -> !state.isLoading && state.rows.any { it.items.isNotEmpty() } }
        val names = state.rows.map { it.catalogName }
        assertEquals(names.toString(), "Series", names.first())
        assertEquals(names.toString(), false, "Movies" in names)
        viewModel.viewModelScope.coroutineContext.cancelChildren()
        order.viewModelScope.coroutineContext.cancelChildren()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

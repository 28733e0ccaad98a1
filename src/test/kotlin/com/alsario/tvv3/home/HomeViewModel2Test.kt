package com.alsario.tvv3.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.account.AuthManager
import app.home.CatalogUiState
import app.home.HomeViewModel2
import com.alsario.tvv3.V3Stack
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.After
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
class HomeViewModel2Test {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = V3Stack(app)

    @After
    fun tearDown() = stack.close()

    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds for the home state. */
    private fun HomeViewModel2.awaitState(done: (CatalogUiState) -> Boolean): CatalogUiState {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done(homeState.value)) {
            check(System.currentTimeMillis() < deadline) { "home rows did not load: ${homeState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return homeState.value
    }

    @Test
    fun homeRowsHoldTheSeededTitlesWithPaidOnesLocked() {
        runBlocking { stack.signIn("bruno", "bruno-pass-2", stack.graph.provider2.get() as AuthManager) }
        val viewModel = stack.viewModels().homeViewModelProvider.get() as HomeViewModel2
        val state = viewModel.awaitState { state -> state.rows.any { it.items.isNotEmpty() } }
        val row = state.rows.single()
        assertEquals("Recently Added", row.catalogName)
        assertEquals(listOf("River Lights" to false, "Mountain Code" to true), row.items.map { it.name to it.premiumLocked })
        viewModel.viewModelScope.coroutineContext.cancelChildren()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

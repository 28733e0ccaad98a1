package app.broadcast

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.viewModelScope
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.DismissedBroadcastsRepository
import com.alsario.tvv3.data.local.broadcastDismissDataStore
import com.alsario.tvv3.domain.model.BroadcastLevel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil

/**
 * The app-wide announcements: the view model shows the backend's broadcasts for this TV
 * (BroadcastRefreshJob → ApiService → backend), without the ones dismissed on this device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BroadcastsTest : V3StackTest<Application>() {
    /**
     * The dismissed ids live in a process-wide store: the test leaves it without any, else a later test's main screen
     * draws no broadcast (and its focus lands elsewhere).
     */
    @After
    fun forgetTheDismissal() {
        runIdling { app.broadcastDismissDataStore.edit { it.clear() } }
    }

    @Test
    fun showsThisPlatformsBroadcastsButNotDismissedOnes() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val viewModel = BroadcastViewModel(stack.api, DismissedBroadcastsRepository(app))
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        viewModel.viewModelScope.launch(block = BroadcastRefreshJob(viewModel, null))
        idleUntil { viewModel.uiState.value.isNotEmpty() }
        val shown = viewModel.uiState.value.single()
        assertEquals(listOf(7L, "Maintenance tonight", BroadcastLevel.WARNING), listOf(shown.id, shown.title, shown.level))

        runBlocking { app.broadcastDismissDataStore.edit { it[stringSetPreferencesKey("dismissed_broadcast_ids")] = setOf("7") } }
        idleUntil { viewModel.uiState.value.isEmpty() }
        assertEquals(emptyList<Any>(), viewModel.uiState.value)
    }
}

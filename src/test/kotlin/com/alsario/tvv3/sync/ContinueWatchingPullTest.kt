package com.alsario.tvv3.sync

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel2
import app.home.InProgressItem
import app.sync.SyncCoordinator
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.alsario.AlsaRioProgressSaveRequestDto
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Continue watching follows the account: the progress alice left on another device reaches home's
 * continue-watching row through the startup sync, with the title's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContinueWatchingPullTest : V3StackTest<Application>() {
    @Test
    fun startupSyncBringsTheServersProgressToHomesRow() {
        runBlocking {
            val api = stack.signInOnThisDevice("alice", "alice-pass-1")
            // Another device of alice's left Harbour Days' first episode part-watched.
            check(api.saveProgress(AlsaRioProgressSaveRequestDto(601L, "series", 6011L, 900L, 2700L)).isSuccessful)
        }
        val coordinator = stack.graph.provider0.get() as SyncCoordinator
        val home = stack.viewModels().homeViewModelProvider.get() as HomeViewModel2
        fun row() = home.homeState.value.items.filterIsInstance<InProgressItem>().map { it.progress.name to it.progress.episode }
        val deadline = System.currentTimeMillis() + 60_000
        while ((coordinator.lastSyncedKey == null || row().isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The row publishes each change of the store; let it take the last one.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        coordinator.scope.cancel()
        home.viewModelScope.coroutineContext.cancelChildren()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Harbour Days" to 1), row())
    }
}

package com.alsario.tvv3.sync

import android.app.Application
import android.os.Looper
import app.sync.SyncCoordinator
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.alsario.AlsaRioAddFavoriteRequestDto
import com.alsario.tvv3.data.local.LibraryItemStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Favorites follow the account: a title alice saved on another device reaches the library store
 * home and the library read through the startup sync, with its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesPullTest : V3StackTest<Application>() {
    @Test
    fun startupSyncBringsTheServersFavoriteWithItsTitle() {
        runBlocking {
            val api = stack.signInOnThisDevice("alice", "alice-pass-1")
            // Another device of alice's saved River Lights.
            check(api.addFavorite(AlsaRioAddFavoriteRequestDto("movie", "501")).isSuccessful)
        }
        val coordinator = stack.graph.provider0.get() as SyncCoordinator
        val library = stack.graph.provider25.get() as LibraryItemStore
        fun stored() = runBlocking { library.libraryItems.first() }.map { it.id to it.name }
        val deadline = System.currentTimeMillis() + 60_000
        while ((coordinator.lastSyncedKey == null || stored().isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        coordinator.scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("501" to "River Lights"), stored())
    }
}

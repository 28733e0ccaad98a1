package app.sync

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStateHolder
import com.alsario.tvv3.V3Stack
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.LibraryRepository
import com.alsario.tvv3.domain.model.LibraryEntryInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.focus

/**
 * The library job through the program's own classes as the DI graph builds them (cases 23, 25,
 * 32, 33): app.library2.LibraryRepository over the local library store, the pending-ops queue and
 * the favorites sync service, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibrarySyncTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val stack = V3Stack(context)
    private val authState = AuthStateHolder(stack.authManager)
    private val items = LibraryItemStore(stack.dataStoreProvider, stack.profileManager)
    private val pendingOps = LibraryRepository(stack.dataStoreProvider, stack.profileManager)
    private val library = app.library2.LibraryRepository(items, LibrarySyncService(stack.api), pendingOps, authState)

    @After
    fun tearDown() = stack.close()

    @Test
    fun savedTitlesArePerProfileAndQueuedForTheBackend() = runBlocking {
        stack.profileManager.focus(1)
        val riverLights = LibraryEntryInput("501", "movie", "River Lights")

        // Without a full account the save stays local and its push waits in the queue.
        library.toggleEntry(riverLights)
        assertEquals(listOf("River Lights"), library.libraryFlow.first().map { it.name })
        assertEquals(listOf("501" to true), pendingOps.getPendingOps().map { it.id to it.isAdd })
        assertTrue(stack.api.getFavorites().body()?.data?.movies.isNullOrEmpty())

        // Another profile has its own library and queue.
        stack.profileManager.focus(2)
        assertTrue(library.libraryFlow.first().isEmpty())
        assertTrue(pendingOps.getPendingOps().isEmpty())

        // Toggling again removes the title; only the latest change stays queued.
        stack.profileManager.focus(1)
        library.toggleEntry(riverLights)
        assertTrue(library.libraryFlow.first().isEmpty())
        assertEquals(listOf("501" to false), pendingOps.getPendingOps().map { it.id to it.isAdd })
    }
}

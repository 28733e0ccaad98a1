package app.catalog6

import android.app.Application
import android.os.Looper
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.domain.model.Collection
import importing.ImportMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Importing collections (the import form's confirm): the imported ones replace stored ones with the
 * same id in place and the rest are appended; the merged list is saved for the profile and the import dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportCollectionsTest : V3StackTest<Application>() {
    @Test
    fun importMergesByIdSavesAndClosesTheDialog() {
        val store = CollectionsDataStore(stack.dataStoreProvider, stack.profileManager)
        runBlocking { store.save(listOf(Collection(id = "a", title = "Old A"), Collection(id = "b", title = "B"))) }
        val viewModel = CollectionsEditorViewModel(store, app)
        idle()
        viewModel._state.update { it.copy(showImportDialog = true, importText = "[...]", importMode = ImportMode.URL, importUrl = "http://x") }

        // The import form's confirm, as CollectionsScreen calls it: the validated JSON is taken.
        viewModel.validateJson("""[{"id":"a","title":"New A","folders":[]},{"id":"c","title":"C","folders":[]}]""")
        viewModel.confirmImport()
        idle()

        assertEquals(listOf("New A", "B", "C"), runBlocking { store.collections.first() }.map { it.title })
        val state = viewModel.state.value
        assertEquals(listOf("New A", "B", "C"), state.collections.map { it.title })
        assertEquals(listOf(false, "", ImportMode.FILE, ""), listOf(state.showImportDialog, state.importText, state.importMode, state.importUrl))
    }

    private fun idle() {
        repeat(5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

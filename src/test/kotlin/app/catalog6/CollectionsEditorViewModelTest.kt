package app.catalog6

import android.app.Application
import android.os.Looper
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.domain.model.Collection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The collections editor: it lists the profile's stored collections and checks an import before
 * it is taken, naming the first fault it finds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionsEditorViewModelTest : V3StackTest<Application>() {
    @Test
    fun listsStoredCollectionsAndValidatesAnImport() {
        val store = CollectionsDataStore(stack.dataStoreProvider, stack.profileManager)
        runBlocking { store.save(listOf(Collection(id = "c1", title = "Favourites"))) }
        val viewModel = CollectionsEditorViewModel(store, app)
        idle()
        assertEquals(listOf("Favourites"), viewModel.state.value.collections.map { it.title })
        assertEquals(false, viewModel.state.value.isLoading)

        val folder = """{"id":"f1","title":"Drama","tileShape":"%s","catalogSources":[{"addonId":"a","type":"movie","catalogId":"drama"}]}"""
        viewModel.validateJson("""[{"id":"c2","title":"Films","folders":[${folder.format("Poster")}]}]""")
        assertEquals("Collection \"Films\", folder \"Drama\": invalid tileShape \"Poster\"", viewModel.state.value.importError)
        assertNull(viewModel.state.value.validationResult)

        viewModel.validateJson("""[{"id":"c2","title":"Films","folders":[${folder.format("POSTER")},${folder.format("wide")}]}]""")
        val result = viewModel.state.value.validationResult!!
        assertEquals(listOf(true, 1, 2), listOf(result.valid, result.collectionCount, result.folderCount))
        assertNull(viewModel.state.value.importError)
    }

    private fun idle() {
        repeat(5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

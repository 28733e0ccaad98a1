package com.alsario.tvv3.library

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.AuthManager
import app.catalog6.FolderDetailUiState
import app.catalog6.FolderDetailViewModel
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionCatalogSource
import com.alsario.tvv3.domain.model.CollectionFolder
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The folder detail job (route folder_detail/{collectionId}/{folderId}): a stored collection
 * folder's catalog sources load from the stand-in backend into one tab each, after the combined
 * "All" tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FolderDetailViewModelTest : V3StackTest<Application>() {
    private fun FolderDetailViewModel.awaitState(done: (FolderDetailUiState) -> Boolean): FolderDetailUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(uiState.value)) {
            check(System.currentTimeMillis() < deadline) { "folder did not load: ${uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiState.value
    }

    @Test
    fun folderShowsTheItemsOfItsCatalogSources() {
        runBlocking {
            stack.signIn("bruno", "bruno-pass-2", stack.graph.provider2.get() as AuthManager)
            val sources = listOf(
                CollectionCatalogSource("alsario", "movie", "movies"),
                CollectionCatalogSource("alsario", "series", "series"),
            )
            (stack.graph.provider61.get() as CollectionsDataStore)
                .add(Collection("c1", "Evenings", listOf(CollectionFolder("f1", "Weekend", catalogSources = sources))))
        }
        val handle = SavedStateHandle(mapOf("collectionId" to "c1", "folderId" to "f1"))
        val viewModel = stack.viewModels(handle).folderDetailViewModelProvider.get() as FolderDetailViewModel

        val state = viewModel.awaitState { s -> s.tabs.isNotEmpty() && s.tabs.none { it.isLoading } }
        assertEquals("Weekend", state.folder?.title)
        assertEquals(listOf("All", "Movies", "Series"), state.tabs.map { it.title })
        assertEquals(
            listOf("River Lights" to false, "Mountain Code" to true, "Harbour Days" to false),
            state.tabs.first().row!!.items.map { it.name to it.premiumLocked },
        )
        viewModel.viewModelScope.coroutineContext.cancelChildren()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

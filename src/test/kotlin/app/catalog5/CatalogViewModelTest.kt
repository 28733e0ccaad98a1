package app.catalog5

import android.app.Application
import app.account.CatalogRepository
import app.account.XtreamClient
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The category catalog screen's rows: a catalog's row loads from the backend into the view
 * model's state, and a further page that adds nothing keeps the row and ends its paging
 * (CatalogViewModel → RowUpdateCollector → CatalogRepository → backend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogViewModelTest : V3StackTest<Application>() {
    @Test
    fun opensACatalogsRowAndPagesToItsEnd() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val xtream = XtreamClient(OkHttpClient())
        val viewModel = CatalogViewModel(
            stack.accountRepository, xtream,
            CatalogRepository(stack.api, stack.accountRepository, xtream, stack.profileManager),
        )
        fun loadDrama(skip: Int, paginated: Boolean) = runBlocking {
            viewModel.catalogRepository.loadCatalogPage("alsario://api", "alsario", "SelveMex", "drama", "Drama", "movie", skip, 20, true)
                .collect(RowUpdateCollector(viewModel, "drama", paginated))
        }

        loadDrama(0, false)
        val state = viewModel.uiStateFlow.value
        assertEquals(listOf("River Lights"), state.loadedRows["drama"]?.items?.map { it.name })
        assertEquals(emptySet<String>() to emptySet<String>(), state.loadingRows to state.failedRows)

        // The next page is empty: appended to the row, it keeps the items shown and stops paging.
        loadDrama(20, true)
        val paged = viewModel.uiStateFlow.value.loadedRows.getValue("drama")
        assertEquals(listOf("River Lights"), paged.items.map { it.name })
        assertFalse(paged.hasMore)
    }
}

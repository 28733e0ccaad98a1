package news

import android.app.Application
import app.account.AppRepository
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil

/**
 * The news screen's data: the signed-in user's news from the backend; opening an unread item
 * shows it and marks it read there (NewsViewModel → AppRepository → backend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsViewModelTest : V3StackTest<Application>() {
    @Test
    fun opensTheNewsListAndAnItem() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val repository = AppRepository(stack.api, stack.profileManager)
        val viewModel = NewsViewModel(app, repository)
        idleUntil { !viewModel.state.value.isLoading }
        assertFalse(viewModel.state.value.loadFailed)
        assertEquals(listOf("New channels added"), viewModel.state.value.items.map { it.title })
        assertEquals(1, viewModel.state.value.countUnread)

        viewModel.openItem(viewModel.state.value.items[0])
        assertEquals(1L, viewModel.state.value.openedItem?.id)
        idleUntil { viewModel.state.value.countUnread == 0 }
        assertEquals(0, viewModel.state.value.countUnread)
        assertEquals(0, runBlocking { repository.getUnreadNewsCount() })
    }
}

package notifications

import android.app.Application
import app.notifications.UnreadCountRepository
import app.notifications.ui.Loaded
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil

/**
 * The notifications screen's data: the signed-in user's notifications from the backend; opening a
 * new-episode notification opens its series and marks it read, and mark-all-read clears the unread
 * count (NotificationsListViewModel → ApiService → backend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsListViewModelTest : V3StackTest<Application>() {
    @Test
    fun opensANotificationAndMarksThemRead() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val unread = UnreadCountRepository(stack.api)
        val viewModel = NotificationsListViewModel(app, stack.api, unread)
        idleUntil { viewModel.state.value is Loaded }
        val items = (viewModel.state.value as Loaded).items
        assertEquals(listOf(71L to true, 72L to true), items.map { it.id to it.isUnread })

        val opened = mutableListOf<String>()
        viewModel.onNotificationClick(items[0]) { opened += it }
        assertEquals(listOf("601"), opened)
        idleUntil { !(viewModel.state.value as Loaded).items[0].isUnread && unread.unreadCount.value == 1L }
        assertEquals(listOf(false, true), (viewModel.state.value as Loaded).items.map { it.isUnread })
        assertEquals(1L, unread.unreadCount.value)

        viewModel.onNotificationClick(items[1]) { opened += it }
        viewModel.markAllRead()
        idleUntil { (viewModel.state.value as Loaded).items.none { it.isUnread } && unread.unreadCount.value == 0L }
        assertEquals("only the new-episode notification opens a title", listOf("601"), opened)
        assertEquals(0L, unread.unreadCount.value)
    }
}

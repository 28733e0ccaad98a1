package app.player2

import android.app.Application
import app.account.AppRepository
import app.account.ChannelRepository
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
 * The channel-list screen's data: a tier with personal channel lists shows the user's lists from
 * the backend and, on selecting one, its channels in their saved order; a tier without them loads
 * nothing (ChannelListViewModel → ChannelRepository / AppRepository → backend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelListViewModelTest : V3StackTest<Application>() {
    @Test
    fun opensTheUsersChannelListsAndAList() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val channels = ChannelRepository(stack.api)
        val listId = runBlocking {
            val list = channels.fetchByQuery("Evening").getOrThrow()
            channels.fetchPage(list.id, 701L).getOrThrow()
            channels.fetchPage(list.id, 703L).getOrThrow()
            channels.saveOrder(list.id, arrayListOf(703L, 701L)).getOrThrow()
            list.id
        }
        val viewModel = ChannelListViewModel(channels, AppRepository(stack.api, stack.profileManager))
        idleUntil(tries = 30) { viewModel.state.value.lists.isNotEmpty() }
        assertEquals(listOf(UserChannelListUi(listId, "Evening", 2)), viewModel.state.value.lists)

        viewModel.selectList(listId)
        idleUntil(tries = 30) { viewModel.state.value.entries.isNotEmpty() }
        assertEquals(listOf("Centro Kids", "Norte News"), viewModel.state.value.entries.map { it.title })
        assertEquals(listOf("703", "701"), viewModel.state.value.channelIdsByList[listId])
    }

    @Test
    fun aTierWithoutChannelListsLoadsNone() {
        runBlocking { stack.signIn("bruno", "bruno-pass-2") }
        val viewModel = ChannelListViewModel(ChannelRepository(stack.api), AppRepository(stack.api, stack.profileManager))
        idleUntil(tries = 30) { false }
        assertFalse(viewModel.state.value.enabled)
        assertEquals(emptyList<UserChannelListUi>(), viewModel.state.value.lists)
    }
}

package app.account

import android.app.Application
import app.error.ApiError
import app.error.CatalogSuccess
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.domain.model.Stream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Streams through StreamResolver and the user's channel lists through ChannelRepository, against the v3 stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamsAndChannelListsTest : V3StackTest<Application>() {
    private suspend fun signIn(username: String, password: String) = stack.signIn(username, password)

    @Test
    fun streamOfAFreeTitleResolvesAndAPaidOneStaysLocked() = runBlocking {
        signIn("alice", "alice-pass-1")
        val resolver = StreamResolver(stack.api, stack.authManager, stack.accountRepository, XtreamClient(OkHttpClient()))

        @Suppress("UNCHECKED_CAST")
        val free = (resolver.getStreams("movie", "501") as CatalogSuccess<List<Stream>>).data
        assertEquals(listOf("https://cdn.example/vod/501/master.m3u8"), free.map { it.url })
        val live = resolver.findStreamForHost("tv", "701", null, null, "https://cdn.example/other")
        assertEquals("https://cdn.example/live/701.m3u8", live?.url)

        val paid = resolver.getStreams("movie", "502") as ApiError
        assertEquals(403, paid.code)
        assertTrue(paid.message.contains("PURCHASE_REQUIRED"))
    }

    @Test
    fun channelListsAreKeptByTheBackend() = runBlocking {
        signIn("alice", "alice-pass-1")
        val repository = ChannelRepository(stack.api)
        val list = repository.fetchByQuery("Favourites").getOrThrow()
        assertEquals(listOf(701L, 703L), listOf(701L, 703L).map { repository.fetchPage(list.id, it).getOrThrow() }.last().channels.map { it.mediaContentId })
        assertEquals(listOf("Centro Kids", "Norte News"), repository.saveOrder(list.id, arrayListOf(703L, 701L)).getOrThrow().channels.map { it.title })
        assertEquals(listOf("Norte News"), repository.fetchRange(list.id, 703L).getOrThrow().channels.map { it.title })
        assertEquals("Kept", repository.fetchByKey(list.id, "Kept").getOrThrow().name)
        assertEquals(listOf("Kept" to 1L), repository.fetchAll().getOrThrow().map { it.name to it.channelCount })
        assertTrue("a channel the backend doesn't carry", repository.fetchPage(list.id, 999L).isFailure)

        assertTrue(repository.removeItem(list.id).isSuccess)
        assertTrue(repository.fetchSeries(list.id).exceptionOrNull()!!.message!!.contains("NOT_FOUND"))
    }
}

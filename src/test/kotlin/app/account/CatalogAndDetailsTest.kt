package app.account

import android.app.Application
import app.content.ItemContent
import app.error.CatalogSuccess
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A catalog page through CatalogRepository, a title's details with cast through MetaCastRepository
 * the unified search through XuiRepository and issue reports through ContentRepository, against the
 * v3 stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogAndDetailsTest : V3StackTest<Application>() {
    private suspend fun signIn(username: String, password: String) = stack.signIn(username, password)

    @Test
    fun catalogPageHoldsTheTitlesOfItsGroup() = runBlocking {
        signIn("alice", "alice-pass-1")
        val repository: app.catalog.CatalogRepository =
            CatalogRepository(stack.api, stack.accountRepository, XtreamClient(OkHttpClient()), stack.profileManager)

        // No category is named "drama", so the row is cut from the movie list by genre.
        val drama = repository.loadCatalogPage("alsario://api", "alsario", "SelveMex", "drama", "Drama", "movie", 0, 20, true).first()
        val row = (drama as CatalogSuccess<*>).data as CatalogRow
        assertEquals(listOf("River Lights"), row.items.map { it.name })
        assertEquals("Drama" to false, row.catalogName to row.hasMore)

        // A category's own page comes from its category listing.
        val movies = (repository as AlsaRioCatalogRepository).fetchCatalogRow(
            "category-10", "Movies", ContentType.MOVIE, 0, 20, setOf(10L), emptyList(),
            ItemContent(repository, stack.api, "category-10", ContentType.MOVIE, emptyMap())
        )
        assertEquals(listOf("River Lights", "Mountain Code"), ((movies as CatalogSuccess<*>).data as CatalogRow).items.map { it.name })
    }

    @Test
    fun detailsCarryTheCastAndPaidTitlesStayLocked() = runBlocking {
        signIn("alice", "alice-pass-1")
        val repository = MetaCastRepository(stack.api, stack.accountRepository, XtreamClient(OkHttpClient()))

        // (Another test may have opened 501 first: the details cache lives as long as the process.)
        val events = repository.observeApiItem("movie", "501").toList()
        val meta = (events.last() as CatalogSuccess<*>).data as Meta
        assertEquals("River Lights", meta.name)
        assertEquals(listOf("Ana Ruiz" to "Pilot", "Tom Weller" to "Mayor"), meta.castMembers.map { it.name to it.character })
        // Opened again, the details are shown at once from the cache.
        assertTrue(repository.observeApiItem("movie", "501").first() is CatalogSuccess<*>)

        val paid = (repository.observeApiItem("movie", "502").toList().last() as CatalogSuccess<*>).data as Meta
        assertTrue(paid.premiumLocked)
    }

    @Test
    fun searchSplitsMatchesByKindAndNarrowsByGenre() = runBlocking {
        val repository = XuiRepository(stack.api)
        assertTrue("search without a session", repository.fetchStreamUrl(null, 60, "o", null, null).isFailure)

        signIn("bruno", "bruno-pass-2")
        val all = repository.fetchStreamUrl(null, 60, "o", null, null).getOrThrow()
        assertEquals(listOf("Mountain Code"), all.movies.map { it.title })
        assertEquals(listOf("Harbour Days"), all.series.map { it.title })
        assertEquals(3, all.counts?.live)

        val thrillers = repository.fetchStreamUrl(null, 60, "o", null, "Thriller").getOrThrow()
        assertEquals(listOf("Mountain Code") to 0, thrillers.movies.map { it.title } to thrillers.series.size)
    }

    @Test
    fun issueReportsFileUnderTheBackendsCategories() = runBlocking {
        signIn("alice", "alice-pass-1")
        val repository = ContentRepository(stack.api)
        assertEquals(listOf("channel_offline", "wrong_epg", "audio", "other"), repository.loadSections(HomeSection.LIVE_TV))

        val report = repository.sendIssueReport(HomeSection.MOVIE, "audio", 501L, null).getOrThrow()
        assertEquals(Triple("movie", "audio", "open"), Triple(report.contentKind, report.category, report.status))
        assertTrue(repository.sendIssueReport(HomeSection.LIVE_TV, "subtitles", 701L, null).isFailure)
    }
}

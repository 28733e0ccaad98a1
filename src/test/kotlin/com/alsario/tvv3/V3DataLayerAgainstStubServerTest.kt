package com.alsario.tvv3

import android.app.Application
import app.account.AccountRepository2
import app.account.AppRepository
import app.account.DestinationType
import app.account.Failed
import app.account.KioskPinRepository
import app.account.toMeta
import app.account.toMetaPreview
import app.sync.clearProfilePin
import app.sync.pullProfileLockStates
import app.sync.verifyProfilePin
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.data.local.KioskModeStore
import com.selvemex.contract.LoginRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The v3 program's data layer (AuthManager, AccountRepository, AppRepository, KioskPinRepository
 * over ApiService and the auth interceptor chain) against the stand-in backend, one test a job.
 * Progress goes through app.sync.WatchProgressRepository and its local store, profiles and
 * PINs through ProfileSyncRepository; the live channels and their guide through ApiService and the
 * program's AlsaRioMapper. Streams and channel lists: app.account.StreamsAndChannelListsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class V3DataLayerAgainstStubServerTest : V3StackTest<Application>() {
    /** What the sign-in screen does with a login answer: keep it in the session store. */
    private suspend fun signIn(username: String, password: String) = stack.signIn(username, password)

    @Test
    fun signInKeepsTheSessionAndSignsLaterRequests() = runBlocking {
        val refused = stack.api.login(LoginRequest("alice", "not-her-password", "tv-device-1"))
        assertEquals(401, refused.code())
        assertNull(stack.authManager.state.accessToken)
        assertFalse(stack.authManager.localRepository.first().hasAccessToken)

        signIn("alice", "alice-pass-1")
        val session = stack.authManager.localRepository.first()
        assertTrue(session.hasAccessToken)
        assertEquals("alice" to "internal", session.username to session.contentSource)
        assertEquals("the session names the signed-in account", 101L, session.userId)
        assertEquals(session.accessToken, stack.authManager.state.accessToken)

        // The account request carries the stored token (AuthInterceptor) and refreshes the session.
        assertEquals("alice", stack.api.getUserProfile().body()?.username)
        assertEquals("alice", stack.accountRepository.refreshSession().username)

        // Signing out forgets the account: no token and no account id are left to act for it.
        stack.authManager.clearSession()
        assertNull(stack.authManager.getAuthKey())
        assertNull(stack.authManager.localRepository.first().userId)
    }

    @Test
    fun homeRowsComeFromTheBackendForTheSignedInUser() = runBlocking {
        val repository = AppRepository(stack.api, stack.profileManager)
        assertTrue("no home rows before sign-in", repository.loadCatalog("en", true).sections.isEmpty())

        signIn("bruno", "bruno-pass-2")
        val home = repository.loadCatalog("en", true)
        assertEquals(listOf("Movies", "Series", "Live TV"), home.sections.map { it.label })
        val (free, paid) = home.hero
        assertEquals(DestinationType.CONTENT to 501L, free.destinationType to free.destinationId)
        assertFalse(free.premiumLocked)
        assertTrue("paid packages stay locked", paid.premiumLocked)
        assertEquals(listOf(false, true, false), home.featuredChannels.map { it.premiumLocked })

        assertFalse(home.news.single().isRead)
        assertTrue(repository.markNewsRead(home.news.single().id))
        assertTrue(repository.loadCatalog("en", true).news.single().isRead)
    }

    @Test
    fun detailOfATitle() = runBlocking {
        signIn("alice", "alice-pass-1")
        val series = stack.api.getContentDetails("601").body()!!.toMeta()
        assertEquals("Harbour Days" to ContentType.SERIES, series.name to series.type)
        assertEquals(2, series.videos.size)
        assertTrue("paid packages stay locked", stack.api.getContentDetails("502").body()!!.toMeta().premiumLocked)

        val repository = AppRepository(stack.api, stack.profileManager)
        assertEquals("movie", repository.getContentName(501))
        assertEquals("series", repository.getContentName(601))
        assertNull(repository.getContentName(999))
        assertEquals("series", repository.getCategoryType(20))
        assertEquals("tv", repository.getCategoryType(30))

        // Buying goes through the billing stand-in, which sells nothing: the paid title stays locked.
        val purchases = AccountRepository2(stack.api)
        assertFalse(purchases.checkActive("502"))
        assertTrue(purchases.purchaseOffer("502", "1") is Failed)
        assertFalse(purchases.checkActive("502"))
    }

    @Test
    fun kioskPinIsCheckedByTheBackend() = runBlocking {
        val repository = KioskPinRepository(stack.api, KioskModeStore(app))
        assertFalse("no PIN answer without a session", repository.fetchKioskStatus())

        signIn("alice", "alice-pass-1")
        assertTrue(repository.fetchKioskStatus())
        assertFalse(repository.verifyKioskPin("1111"))
        assertTrue(repository.verifyKioskPin("2468"))
    }

    @Test
    fun progressIsKeptAndSyncedThroughTheRepository() = runBlocking {
        val repository = stack.watchProgressRepository
        fun progress(id: String, position: Long, season: Int? = null) = WatchProgress(
            contentId = id, contentType = if (season == null) "movie" else "series", name = "Title $id",
            videoId = if (season == null) id else "${id}1", season = season, episode = season,
            position = position, duration = 5_820_000, lastWatched = System.currentTimeMillis(),
        )
        // Without a session the backend refuses the report; the entry is kept locally all the same.
        assertTrue(repository.saveProgress(progress("501", 600_000)).isFailure)
        assertEquals(listOf(600_000L), stack.watchProgressPreferences.getAll().map { it.position })

        signIn("bruno", "bruno-pass-2")
        assertTrue(repository.saveProgress(progress("501", 1_200_000)).isSuccess)
        stack.watchProgressPreferences.saveAll(listOf(progress("601", 300_000, season = 1)))
        assertTrue(repository.syncWatched().isSuccess)
        assertTrue(repository.clearWatched().isSuccess)
        assertTrue(stack.watchProgressPreferences.getAll().isEmpty())

        // Read back from the backend: positions in milliseconds, the episode under its own id.
        @Suppress("UNCHECKED_CAST")
        val restored = repository.refreshWatched().getOrThrow() as List<WatchProgress>
        assertEquals(setOf("501" to 1_200_000L, "601" to 300_000L), restored.map { it.contentId to it.position }.toSet())
        assertEquals("6011", restored.single { it.contentId == "601" }.videoId)
    }

    @Test
    fun liveChannelsAndGuide() = runBlocking {
        signIn("alice", "alice-pass-1")
        val channels = stack.api.getTvChannels(page = 1, limit = 2).body()!! + stack.api.getTvChannels(page = 2, limit = 2).body()!!
        val previews = channels.map { it.toMetaPreview(ContentType.TV) }
        assertEquals(listOf("Norte News", "Sur Sports", "Centro Kids"), previews.map { it.name })
        assertEquals(listOf(false, true, false), previews.map { it.premiumLocked })
        val guide = stack.api.getEpg("701", "2026-12-18T00:00:00Z", "2026-12-18T10:00:00Z").body()!!.programs
        assertEquals(listOf("Morning News"), guide.map { it.title })
    }

    @Test
    fun profilesWithPinsThroughTheSyncRepository() = runBlocking {
        signIn("alice", "alice-pass-1")
        val repository = stack.profileSyncRepository
        assertEquals(listOf("Alice", "Kids"), repository.fetchProfiles().getOrThrow().map { it.name })
        assertEquals(listOf(1, 2, 3), repository.createProfile(3, "Guest", "#4CAF50").getOrThrow().map { it.id })
        assertTrue("slot taken", repository.createProfile(3, "Again", "#000000").isFailure)

        assertEquals(mapOf(1 to true, 2 to false, 3 to false), pullProfileLockStates(repository).getOrThrow())
        stack.profileLockSignal.locked.add(1)
        assertFalse(verifyProfilePin(repository, 1, "0000").getOrThrow().unlocked)
        assertTrue(1 in stack.profileLockSignal.locked)
        assertTrue(verifyProfilePin(repository, 1, "4321").getOrThrow().unlocked)
        assertFalse(1 in stack.profileLockSignal.locked)
        assertTrue("wrong current PIN", clearProfilePin(repository, 1, "0000").isFailure)
        assertTrue(clearProfilePin(repository, 1, "4321").isSuccess)
        assertEquals(false, pullProfileLockStates(repository).getOrThrow()[1])

        // The focused profile's watchlist, kept by the backend.
        assertEquals(listOf("501" to "movie"), repository.addToWatchlist(501, "movie").getOrThrow().map { it.id to it.type })
        assertEquals(listOf("River Lights"), repository.fetchWatchlist().getOrThrow().map { it.name })
        assertTrue(repository.removeFromWatchlist(501, "movie").getOrThrow().isEmpty())
    }
}

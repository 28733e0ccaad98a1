package com.alsario.tvv3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.AppRepository
import app.account.DestinationType
import app.account.KioskPinRepository
import app.account.toMeta
import app.account.toMetaPreview
import app.account.toStream
import com.alsario.tvv3.alsario.AlsaRioAddUserChannelListChannelRequestDto
import com.alsario.tvv3.alsario.AlsaRioProgressSaveRequestDto
import com.alsario.tvv3.alsario.AlsaRioSetProfilePinRequestDto
import com.alsario.tvv3.alsario.AlsaRioVerifyProfilePinRequestDto
import com.alsario.tvv3.alsario.AlsaRioUserChannelListNameRequestDto
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.data.local.KioskModeStore
import com.selvemex.contract.LoginRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * Where a job's repository is not built yet (StreamResolver, ProfileSyncRepository, the progress
 * and channel repositories), the test goes as far as the code joins: ApiService through the same
 * client and the program's AlsaRioMapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class V3DataLayerAgainstStubServerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = V3Stack(app)

    @After
    fun tearDown() = stack.close()

    /** What the sign-in screen does with a login answer: keep it in the session store. */
    private suspend fun signIn(username: String, password: String) {
        val response = stack.api.login(LoginRequest(username, password, "tv-device-1"))
        assertTrue("login refused: ${response.code()}", response.isSuccessful)
        stack.authManager.saveLogin(response.body()!!, username, "tv-device-1", null)
    }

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
        assertEquals(session.accessToken, stack.authManager.state.accessToken)

        // The account request carries the stored token (AuthInterceptor) and refreshes the session.
        assertEquals("alice", stack.api.getUserProfile().body()?.username)
        assertEquals("alice", stack.accountRepository.refreshSession().username)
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
        assertEquals(1, series.videos.size)
        assertTrue("paid packages stay locked", stack.api.getContentDetails("502").body()!!.toMeta().premiumLocked)

        val repository = AppRepository(stack.api, stack.profileManager)
        assertEquals("movie", repository.getContentName(501))
        assertEquals("series", repository.getContentName(601))
        assertNull(repository.getContentName(999))
        assertEquals("series", repository.getCategoryType(20))
        assertEquals("tv", repository.getCategoryType(30))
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
    fun streamsOfAFreeTitleAndNoneOfAPaidOne() = runBlocking {
        signIn("alice", "alice-pass-1")
        val streams = stack.api.getContentStreams("501", null).body()!!.map { it.toStream() }
        assertEquals(listOf("https://cdn.example/vod/501/master.m3u8"), streams.map { it.url })
        assertEquals("https://cdn.example/vod/601/1/1.m3u8", stack.api.getEpisodeStream("6011", null).body()!!.toStream().url)

        val locked = stack.api.getContentStream("502", null)
        assertEquals(403, locked.code())
        assertTrue(locked.errorBody()!!.string().contains("PURCHASE_REQUIRED"))
    }

    @Test
    fun savedProgressComesBack() = runBlocking {
        signIn("bruno", "bruno-pass-2")
        assertTrue(stack.api.getProgressList(10).body()!!.items.isEmpty())
        val saved = stack.api.saveProgress(AlsaRioProgressSaveRequestDto(contentId = 501, contentType = "movie", positionSeconds = 1200, durationSeconds = 5820))
        assertTrue(saved.isSuccessful)
        val item = stack.api.getProgressList(10).body()!!.items.single()
        assertEquals(501L to 1200L, item.contentId to item.positionSeconds)
        assertFalse(item.completed)
    }

    @Test
    fun channelListsAndGuide() = runBlocking {
        signIn("alice", "alice-pass-1")
        val channels = stack.api.getTvChannels(page = 1, limit = 2).body()!! + stack.api.getTvChannels(page = 2, limit = 2).body()!!
        val previews = channels.map { it.toMetaPreview(ContentType.TV) }
        assertEquals(listOf("Norte News", "Sur Sports", "Centro Kids"), previews.map { it.name })
        assertEquals(listOf(false, true, false), previews.map { it.premiumLocked })
        val guide = stack.api.getEpg("701", "2026-12-18T00:00:00Z", "2026-12-18T10:00:00Z").body()!!.programs
        assertEquals(listOf("Morning News"), guide.map { it.title })

        val list = stack.api.createUserChannelList(AlsaRioUserChannelListNameRequestDto("Favourites")).body()!!
        stack.api.addChannelToList(list.id, AlsaRioAddUserChannelListChannelRequestDto(703))
        assertEquals(listOf("Centro Kids"), stack.api.getUserChannelList(list.id).body()!!.channels.map { it.title })
        assertEquals(listOf("Favourites"), stack.api.getUserChannelLists().body()!!.map { it.name })
    }

    @Test
    fun profilesAndTheirPins() = runBlocking {
        signIn("alice", "alice-pass-1")
        assertEquals(listOf("Alice", "Kids"), stack.api.getProfiles().body()!!.map { it.name })
        assertEquals(listOf(true, false), stack.api.getProfileLocks().body()!!.map { it.pinEnabled })
        assertFalse(stack.api.verifyProfilePin(1, AlsaRioVerifyProfilePinRequestDto("0000")).body()!!.unlocked)
        assertTrue(stack.api.verifyProfilePin(1, AlsaRioVerifyProfilePinRequestDto("4321")).body()!!.unlocked)

        assertEquals(403, stack.api.setProfilePin(1, AlsaRioSetProfilePinRequestDto("1111", "0000")).code())
        assertTrue(stack.api.setProfilePin(2, AlsaRioSetProfilePinRequestDto("1357")).isSuccessful)
        assertEquals(listOf(true, true), stack.api.getProfileLocks().body()!!.map { it.pinEnabled })
        assertTrue(stack.api.verifyProfilePin(2, AlsaRioVerifyProfilePinRequestDto("1357")).body()!!.unlocked)
    }
}

package com.selvemex.tv.data.local

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.data.local.database.IPTVDatabase
import com.selvemex.tv.data.local.entity.CategoryEntity
import com.selvemex.tv.data.local.entity.ChannelEntity
import com.selvemex.tv.data.local.entity.ContentEntity
import com.selvemex.tv.data.local.entity.EPGProgramEntity
import com.selvemex.tv.data.local.entity.FavoriteEntity
import com.selvemex.tv.data.local.entity.PlaybackProgressEntity
import com.selvemex.tv.data.local.entity.UserEntity
import com.selvemex.tv.data.local.entity.WatchHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the IPTV DAOs' SQL states: replace on conflict, list order, row filters, deletes by key, observed tables. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvDaoRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.databaseBuilder(context, IPTVDatabase::class.java, "iptv_database").build()

    @After
    fun tearDown() = db.close()

    private fun content(id: String, title: String, cachedAt: Long) = ContentEntity(id = id, title = title, type = "movie", cachedAt = cachedAt)

    @Test
    fun contentReplacesOnConflictListsNewestFirstAndContinueWatchingOnlyPartlyWatched() = runBlocking {
        val dao = db.contentDao()
        dao.insertAllContent(listOf(content("1", "Old", 100), content("2", "New", 300), content("3", "Mid", 200)))
        dao.insertContent(content("1", "Old, renamed", 50))
        assertEquals(listOf("New", "Mid", "Old, renamed"), (dao.getAllContent().first() as List<*>).map { (it as ContentEntity).title })

        dao.insertWatchHistory(WatchHistoryEntity("1", "10", 0.5f, 1000, 10))
        dao.insertWatchHistory(WatchHistoryEntity("2", "30", 0.2f, 1000, 30))
        dao.insertWatchHistory(WatchHistoryEntity("3", "20", 0.97f, 1000, 20))
        val continuing = (dao.getContinueWatchingContent().first() as List<*>).map { (it as ContentEntity).id }
        assertEquals(listOf("2", "1"), continuing)

        // The favorite-content list follows writes to either table it reads.
        val favoriteContent = Channel<List<*>>(Channel.UNLIMITED)
        val watcher = launch(Dispatchers.IO) { dao.getFavoriteContent().collect { favoriteContent.send(it as List<*>) } }
        assertEquals(emptyList<Any>(), withTimeout(5_000) { favoriteContent.receive() })
        dao.insertFavorite(FavoriteEntity("3", "1"))
        assertEquals(listOf("Mid"), withTimeout(5_000) { favoriteContent.receive() }.map { (it as ContentEntity).title })
        watcher.cancel()

        dao.deleteContent(content("2", "New", 300))
        assertNull(dao.getContentById("2"))
        dao.deleteOldContent(150)
        assertEquals(listOf("3"), dao.getContentByType("movie").map { it.id })
    }

    @Test
    fun categoriesAreDeletedByTheirOwnKey() = runBlocking {
        val dao = db.contentDao()
        dao.insertAllCategories(listOf(CategoryEntity("c1", "Drama", "drama"), CategoryEntity("c2", "Accion", "accion")))
        dao.insertContent(content("c1", "Same id as a category", 1))
        dao.deleteCategory(CategoryEntity("c1", "Drama", "drama"))
        assertEquals(listOf("Accion"), dao.getAllCategories().first().map { it.name })
        assertEquals("Same id as a category", dao.getContentById("c1")?.title)
    }

    @Test
    fun channelAndGuidePurgesTouchOnlyTheirOwnRows() = runBlocking {
        val dao = db.channelDao()
        dao.insertAllChannels(listOf(ChannelEntity("a", "Uno", null, "u", "news", cachedAt = 100), ChannelEntity("b", "Dos", null, "u", "news", cachedAt = 300)))
        dao.insertAllEPGPrograms(listOf(
            EPGProgramEntity("p1", "b", "Manana", null, "08:00", "09:00", null, cachedAt = 100),
            EPGProgramEntity("p2", "b", "Tarde", null, "09:00", "10:00", null, cachedAt = 300)))
        dao.deleteOldChannels(200)
        assertEquals(listOf("b"), (dao.getAllChannels().first() as List<*>).map { (it as ChannelEntity).id })
        assertEquals("Manana", dao.getCurrentProgram("b", "08:30")?.title)
        assertEquals("Tarde", dao.getCurrentProgram("b", "09:00")?.title)
        dao.deleteOldEPG(200)
        assertEquals(listOf("p2"), dao.getEPGForMultipleChannels(listOf("a", "b")).map { it.id })
        dao.deletePastPrograms("10:00")
        assertEquals(1, (dao.getEPGForChannel("b").first() as List<*>).size)
        dao.deletePastPrograms("10:30")
        assertEquals(emptyList<Any>(), dao.getEPGForChannel("b").first() as List<*>)
        dao.clearAllEPG()
        assertEquals(listOf("news"), dao.getChannelCategories())
    }

    @Test
    fun progressKeepsOneRowPerContentAndUserSettingsGoToTheirOwnUser() = runBlocking {
        val progress = db.playbackProgressDao()
        progress.saveProgress(PlaybackProgressEntity("m1", 10, 100, 1))
        progress.saveProgress(PlaybackProgressEntity("m2", 20, 100, 3))
        progress.saveProgress(PlaybackProgressEntity("m1", 40, 100, 5))
        assertEquals(listOf("m1" to 40L, "m2" to 20L), (progress.getAllProgress().first() as List<*>).map { (it as PlaybackProgressEntity).contentId to it.position })
        progress.deleteOldProgress(4)
        assertNull(progress.getProgress("m2"))
        progress.deleteProgress("m1")
        assertNull(progress.getProgress("m1"))

        val users = db.userDao()
        users.insertUser(UserEntity("u1", "alice", null, null, null))
        users.insertUser(UserEntity("u2", "bruno", null, null, null))
        users.updateLanguage("u2", "es")
        users.updateSubtitles("u2", true)
        assertNull(users.getUserById("u1")?.language)
        assertEquals("es", users.getUserById("u2")?.language)
        assertTrue(users.getUserById("u2")!!.subtitles)
        users.updateUser(users.getUserById("u1")!!.copy(displayName = "Alice"))
        users.deleteUser(UserEntity("u2", "bruno", null, null, null))
        assertEquals("Alice", users.getUserProfile().first()?.displayName)
    }
}

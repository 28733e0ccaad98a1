package com.selvemex.tv.data.local.database

import androidx.room.RoomDatabase
import com.selvemex.tv.data.local.dao.ChannelDao
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.local.dao.PlaybackProgressDao
import com.selvemex.tv.data.local.dao.UserDao

/**
 * The IPTV program's Room database ("iptv_database"): the catalogue cache, favorites, watch
 * history, channels with their guide, the user profile and playback positions. IPTVDatabase_Impl
 * is its generated implementation.
 */
abstract class IPTVDatabase : RoomDatabase() {
    abstract fun contentDao(): ContentDao
    abstract fun channelDao(): ChannelDao
    abstract fun userDao(): UserDao
    abstract fun playbackProgressDao(): PlaybackProgressDao

    // The generated DAO code names the transaction calls so.
    @Suppress("DEPRECATION")
    fun b() = beginTransaction()

    @Suppress("DEPRECATION")
    fun o() = setTransactionSuccessful()

    @Suppress("DEPRECATION")
    fun k() = endTransaction()

    // The generated open delegate (app.delegate.DbConfig) starts the invalidation tracker on
    // each open through this, so the observing Flows see writes.
    @Suppress("DEPRECATION")
    fun onDatabaseOpened(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    override fun clearAllTables() = performClear(
        false, "content", "categories", "favorites", "watch_history", "channels", "epg_programs",
        "user_profile", "playback_progress"
    )
}

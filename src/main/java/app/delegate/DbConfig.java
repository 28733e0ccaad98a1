package app.delegate;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selvemex.tv.data.local.database.IPTVDatabase;

/**
 * The open delegate of IPTVDatabase_Impl (schema version given by the caller): creates and drops
 * the eight tables the DAOs use and starts the invalidation tracker on each open. Each table is
 * keyed by the column its DAO deletes by, so INSERT OR REPLACE keeps one row per key.
 */
public final class DbConfig extends RoomOpenHelper.Delegate {
    public final IPTVDatabase database;

    public DbConfig(IPTVDatabase database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `imageUrl` TEXT, `backdropUrl` TEXT, `duration` INTEGER, `year` INTEGER, `rating` REAL, `genres` TEXT NOT NULL, `type` TEXT NOT NULL, `streamUrl` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `description` TEXT, `imageUrl` TEXT, `contentCount` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`contentId` TEXT NOT NULL, `addedAt` TEXT NOT NULL, `syncedAt` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `watch_history` (`contentId` TEXT NOT NULL, `watchedAt` TEXT NOT NULL, `progress` REAL NOT NULL, `duration` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `logoUrl` TEXT, `streamUrl` TEXT NOT NULL, `category` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `epg_programs` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `category` TEXT, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT, `displayName` TEXT, `avatarUrl` TEXT, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastLoginAt` INTEGER, `preferences` TEXT, `language` TEXT, `autoplay` INTEGER NOT NULL, `quality` TEXT, `subtitles` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `playback_progress` (`contentId` TEXT NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `title` TEXT, `imageUrl` TEXT, `seasonId` TEXT, `episodeId` TEXT, PRIMARY KEY(`contentId`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `content`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        db.execSQL("DROP TABLE IF EXISTS `watch_history`");
        db.execSQL("DROP TABLE IF EXISTS `channels`");
        db.execSQL("DROP TABLE IF EXISTS `epg_programs`");
        db.execSQL("DROP TABLE IF EXISTS `user_profile`");
        db.execSQL("DROP TABLE IF EXISTS `playback_progress`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }
}

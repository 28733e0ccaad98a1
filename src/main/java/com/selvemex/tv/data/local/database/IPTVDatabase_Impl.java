/*
 * Room-backed database that wires the DAO interfaces to their implementations over the database
 * file iptv_database. It builds an invalidation tracker over eight tables and an open helper with
 * a shared callback, and declares no auto-migrations or type converters. Each DAO accessor creates
 * its implementation on first call and reuses it afterwards, guarded by double-checked locking on
 * this object.
 */
package com.selvemex.tv.data.local.database;

import app.sqlite.DatabaseCallback;

import app.delegate.DbConfig;

import app.invalidation.TaskListener;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.channel.dao.ChannelDaoImpl;
import app.channel.dao.ContentDaoImpl;
import app.channel.dao.PlaybackProgressDaoImpl;
import app.channel.dao.UserDaoImpl;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.selvemex.tv.data.local.dao.ChannelDao;
import com.selvemex.tv.data.local.dao.ContentDao;
import com.selvemex.tv.data.local.dao.PlaybackProgressDao;
import com.selvemex.tv.data.local.dao.UserDao;

import androidx.room.DatabaseConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IPTVDatabase_Impl extends IPTVDatabase {
    /**
     * Null until the matching accessor first runs; volatile, so a thread on the unlocked fast path
     * sees a fully constructed DAO.
     */
    public volatile ChannelDaoImpl channelDao;
    public volatile ContentDaoImpl contentDao;
    public volatile PlaybackProgressDaoImpl playbackProgressDao;
    public volatile UserDaoImpl userDao;

    @Override 
    public TaskListener createInvalidationTracker() {
        // Both maps are empty, so no shadow or view names are mapped onto base tables.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTablesMap = new HashMap<>(0);
        // Only these eight table names reach the tracker, so a table added to the schema is
        // tracked only once it is listed here.
        return new TaskListener(this, shadowTablesMap, viewTablesMap, "content", "categories", "favorites", "watch_history", "channels", "epg_programs", "user_profile", "playback_progress");
    }

    @Override 
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 17 selects this database's variant of the shared open-helper delegate
        DatabaseCallback callback = new DatabaseCallback(config, new DbConfig(this, 17));
        Context context = (Context) config.context;
        return new FrameworkSQLiteOpenHelper(context, "iptv_database", callback);
    }

    @Override 
    public List getAutoMigrations(Map specsMap) {
        // No auto-migrations: a fresh empty list is returned whatever specs are passed, and the
        // required-spec set below is likewise empty.
        return new ArrayList<>();
    }

    @Override 
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override 
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, meaning none of them declares a required type
        // converter.
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(ContentDao.class, Collections.emptyList());
        typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
        typeConvertersMap.put(UserDao.class, Collections.emptyList());
        typeConvertersMap.put(PlaybackProgressDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override 
    public ContentDao contentDao() {
        // Fast path: once created, the DAO is returned without locking.
        if (this.contentDao != null) {
            return this.contentDao;
        }
        // All four accessors lock the same monitor, so creation of different DAOs is serialized as
        // well.
        synchronized (this) {
            // Rechecked under the lock because another thread may have created the DAO between the
            // first check and taking the monitor; without it two instances could be built.
            if (this.contentDao == null) {
                this.contentDao = new ContentDaoImpl(this);
            }
            return this.contentDao;
        }
    }

    @Override 
    public ChannelDao channelDao() {
        if (this.channelDao != null) {
            return this.channelDao;
        }
        synchronized (this) {
            if (this.channelDao == null) {
                this.channelDao = new ChannelDaoImpl(this);
            }
            return this.channelDao;
        }
    }

    @Override 
    public UserDao userDao() {
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            return this.userDao;
        }
    }

    @Override 
    public PlaybackProgressDao playbackProgressDao() {
        if (this.playbackProgressDao != null) {
            return this.playbackProgressDao;
        }
        synchronized (this) {
            if (this.playbackProgressDao == null) {
                this.playbackProgressDao = new PlaybackProgressDaoImpl(this);
            }
            return this.playbackProgressDao;
        }
    }
}

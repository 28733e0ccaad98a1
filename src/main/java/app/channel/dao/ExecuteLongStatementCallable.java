/*
 * Executes a one-parameter statement that binds a long cutoff. call() resolves the statement and
 * database from the DAO by kind, binds the timestamp to the first placeholder, and runs the update
 * inside a transaction. The DAO is held as Object and cast per kind, so the kind given at
 * construction must match the DAO's class or the cast throws ClassCastException.
 */
package app.channel.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvemex.tv.data.local.database.IPTVDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs a statement bound to one long argument. Kinds 0 and 1 use statements of a ChannelDaoImpl,
 * any other kind the delete-old statement of a PlaybackProgressDaoImpl.
 */
public final class ExecuteLongStatementCallable implements Callable<Unit> {
    public final int kind;
    public final Object dao;
    public final long timestamp;
    
    public ExecuteLongStatementCallable(Object dao, long timestamp, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.timestamp = timestamp;
    }
    
    @Override()
    public Unit call() {
        SharedSQLiteStatement statement;
        IPTVDatabase database;
        // Kinds 0 and 1 differ only in which ChannelDaoImpl statement they take; the binding and
        // execution below are the same for every kind.
        switch (kind) {
            case 0: {
                ChannelDaoImpl channelDao = (ChannelDaoImpl) dao;
                statement = channelDao.clearEpgStatement;
                database = channelDao.database;
                break;
            }
            case 1: {
                ChannelDaoImpl channelDao = (ChannelDaoImpl) dao;
                statement = channelDao.deleteOldChannelsStatement;
                database = channelDao.database;
                break;
            }
            // Every kind above 1 expects a PlaybackProgressDaoImpl.
            default: {
                PlaybackProgressDaoImpl cacheDao = (PlaybackProgressDaoImpl) dao;
                statement = cacheDao.deleteOldStatement;
                database = cacheDao.database;
                break;
            }
        }
        // The shared statement is released in the outer finally even when the update or the commit
        // throws, so it is always handed back for the next acquire.
        SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, timestamp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}

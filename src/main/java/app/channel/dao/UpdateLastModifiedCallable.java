/*
 * Sets the lastUpdated column of one user_profile row. call() takes the DAO's shared prepared
 * statement, binds the timestamp and the user id, executes the update inside a transaction, and
 * releases the statement. UserDaoImpl.updateLastModified builds a fresh instance for each call.
 */
package app.channel.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvemex.tv.data.local.database.IPTVDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLastModifiedCallable implements Callable<Unit> {
    public final String $userId;
    public final long $timestamp;
    public final UserDaoImpl dao;
    
    public UpdateLastModifiedCallable(UserDaoImpl dao, long $timestamp, String $userId) {
        super();
        this.dao = dao;
        this.$timestamp = $timestamp;
        this.$userId = $userId;
    }
    
    @Override()
    public Unit call() {
        UserDaoImpl dao = this.dao;
        SharedSQLiteStatement statement = dao.__preparedStmtOfUpdateLastModified;
        IPTVDatabase database = dao.database;
        SupportSQLiteStatement _stmt = statement.acquire();
        // The binding order matches UPDATE user_profile SET lastUpdated = ? WHERE id = ?: the
        // timestamp goes to placeholder 1 and the id to placeholder 2. An id with no row updates
        // nothing and raises no error.
        _stmt.bindLong(1, $timestamp);
        _stmt.bindString(2, $userId);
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

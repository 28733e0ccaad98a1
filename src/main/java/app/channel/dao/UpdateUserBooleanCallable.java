/*
 * Sets one boolean preference of a user row; UserDaoImpl passes kind 0 from updateAutoplay and
 * kind 1 from updateSubtitles. call() chooses the prepared statement by kind, binds the flag and
 * the id, runs the update inside a transaction, and then releases the statement.
 */
package app.channel.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvemex.tv.data.local.database.IPTVDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes a boolean column of a user profile: kind 0 updates autoplay, any other kind the subtitles.
 */
public final class UpdateUserBooleanCallable implements Callable<Unit> {
    public final int kind;
    public final boolean $enabled;
    public final String $userId;
    public final UserDaoImpl dao;
    
    public UpdateUserBooleanCallable(UserDaoImpl dao, boolean $enabled, String $userId, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.$enabled = $enabled;
        this.$userId = $userId;
    }
    
    @Override()
    public Unit call() {
        UserDaoImpl dao = this.dao;
        // Any kind other than 0, for example 1 or 5, selects the subtitles statement.
        SharedSQLiteStatement statement = kind == 0 ? dao.__preparedStmtOfUpdateAutoplay : dao.__preparedStmtOfUpdateSubtitles;
        IPTVDatabase database = dao.database;
        SupportSQLiteStatement _stmt = statement.acquire();
        // SQLite has no boolean type, so the flag is stored as 1 or 0, which matches the non-zero
        // test GetUserCallable applies on read.
        _stmt.bindLong(1, (long) ($enabled ? 1 : 0));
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

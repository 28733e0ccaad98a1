/*
 * Sets one text preference of a user row; UserDaoImpl passes kind 0 from updateLanguage and kind 1
 * from updateQuality. The statement is picked by kind, and the new value and the id are bound. The
 * update runs inside a transaction.
 */
package app.channel.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvemex.tv.data.local.database.IPTVDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes a string column of a user profile: kind 0 updates the language, any other kind the quality.
 */
public final class UpdateUserStringCallable implements Callable<Unit> {
    public final int kind;
    public final String $value;
    public final String $userId;
    public final UserDaoImpl dao;
    
    public UpdateUserStringCallable(UserDaoImpl dao, String $value, String $userId, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.$value = $value;
        this.$userId = $userId;
    }
    
    @Override()
    public Unit call() {
        UserDaoImpl dao = this.dao;
        SharedSQLiteStatement statement = kind == 0 ? dao.__preparedStmtOfUpdateLanguage : dao.__preparedStmtOfUpdateQuality;
        IPTVDatabase database = dao.database;
        SupportSQLiteStatement _stmt = statement.acquire();
        // The value goes first and the id second, as in UPDATE user_profile SET language = ? WHERE
        // id = ? and its quality counterpart.
        _stmt.bindString(1, $value);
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
            // The statement is released even if the update throws, so the shared statement can be
            // acquired again.
            statement.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}

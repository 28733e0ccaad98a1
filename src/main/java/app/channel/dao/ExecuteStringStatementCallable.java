/*
 * Executes a delete whose single placeholder takes a string id. Kind 0 selects
 * deleteChannelsStatement and any other kind selects deleteOldEpgStatement, both on the same
 * ChannelDaoImpl and its database. The string is bound to argument 1, the statement runs inside a
 * transaction, and it is released afterwards even on failure.
 */
package app.channel.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvemex.tv.data.local.database.IPTVDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one of two ChannelDaoImpl statements bound to one string argument, chosen by kind.
 */
public final class ExecuteStringStatementCallable implements Callable<Unit> {
    public final int kind;
    public final String channelId;
    public final ChannelDaoImpl dao;
    
    public ExecuteStringStatementCallable(ChannelDaoImpl dao, String channelId, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.channelId = channelId;
    }
    
    @Override()
    public Unit call() {
        ChannelDaoImpl dao = this.dao;
        // Only 0 is tested, so kind 1, 2 or -1 all take the second statement.
        SharedSQLiteStatement statement = kind == 0 ? dao.deleteChannelsStatement : dao.deleteOldEpgStatement;
        IPTVDatabase database = dao.database;
        SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindString(1, channelId);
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

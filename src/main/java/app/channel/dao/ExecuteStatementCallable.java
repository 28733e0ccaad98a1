/*
 * Executes a statement without parameters, chosen by kind, inside a transaction, then returns the
 * shared statement to its owner. The dao field is untyped and cast in the switch. The caller must
 * therefore pair kind 0 or 1 with a ChannelDaoImpl and any other kind with a UserDaoImpl;
 * UserDaoImpl.clearUserProfile passes kind 2.
 */
package app.channel.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvemex.tv.data.local.database.IPTVDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs a statement without arguments. Kinds 0 and 1 use statements of a ChannelDaoImpl, any other
 * kind clears the user profile of a UserDaoImpl.
 */
public final class ExecuteStatementCallable implements Callable<Unit> {
    public final int kind;
    public final Object dao;
    
    public ExecuteStatementCallable(Object dao, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
    }
    
    @Override()
    public Unit call() {
        SharedSQLiteStatement statement;
        IPTVDatabase database;
        switch (kind) {
            case 0: {
                ChannelDaoImpl channelDao = (ChannelDaoImpl) dao;
                statement = channelDao.clearChannelsStatement;
                database = channelDao.database;
                break;
            }
            case 1: {
                ChannelDaoImpl channelDao = (ChannelDaoImpl) dao;
                statement = channelDao.deleteEpgStatement;
                database = channelDao.database;
                break;
            }
            default: {
                UserDaoImpl userDao = (UserDaoImpl) dao;
                statement = userDao.__preparedStmtOfClearUser;
                database = userDao.database;
                break;
            }
        }
        // Nothing is bound, so the statement runs exactly as compiled. In the UserDaoImpl case
        // that is index 16, DELETE FROM user_profile, which empties the whole table.
        SupportSQLiteStatement _stmt = statement.acquire();
        try {
            database.beginTransaction();
            try {
                // The affected-row count is discarded; call() returns Unit whether zero or many
                // rows were removed.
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

/*
 * Runs one parameterized SQL statement from the DAO for a single content id inside a database
 * transaction, and returns Done.INSTANCE once it has committed. The mode picks which of the DAO's
 * two SharedSQLiteStatement fields supplies the statement. Both branches acquire the statement,
 * bind it, execute it and release it in the same order.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.database.IPTVDatabase;

import androidx.room.SharedSQLiteStatement;

import core.Done;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs one of two deletes for a single content id. Mode 0 removes the favorite (statement 8, held
 * in the field named clearWatchHistoryStatement) and every other mode the watch-history row
 * (statement 10, deleteOldWatchHistoryStatement); both return Done.INSTANCE.
 */
public final class DeleteContentCallable implements Callable {
    /**
     * Selects the statement: 0 uses the DAO's clearWatchHistoryStatement, and any other value,
     * negatives included, uses deleteOldWatchHistoryStatement.
     */
    public final int mode;
    public final ContentDaoImpl dao;
    public final String contentId;

    public DeleteContentCallable(ContentDaoImpl dao, String contentId, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.contentId = contentId;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                ContentDaoImpl dao = this.dao;
                SharedSQLiteStatement clearWatchHistoryStatement = dao.clearWatchHistoryStatement;
                IPTVDatabase database = dao.database;
                // acquire lends out the DAO's shared compiled statement, so the outer finally must
                // hand it back through release even when execute or the transaction throws;
                // otherwise the shared instance stays marked as in use.
                SupportSQLiteStatement statement = clearWatchHistoryStatement.acquire();
                // The content id fills placeholder 1, because SQLite parameter indexes count from
                // 1.
                statement.bindString(1, contentId);
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        // Marking success before endTransaction makes it commit; if execute
                        // throws, this step is skipped and endTransaction rolls the change back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearWatchHistoryStatement.release(statement);
                }
                return Done.INSTANCE;
            default:
                dao = this.dao;
                SharedSQLiteStatement deleteOldWatchHistoryStatement = dao.deleteOldWatchHistoryStatement;
                database = dao.database;
                // Uses the same acquire, bind, transaction and release sequence as mode 0, but on
                // the other shared statement, with the release again in a finally.
                statement = deleteOldWatchHistoryStatement.acquire();
                statement.bindString(1, contentId);
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteOldWatchHistoryStatement.release(statement);
                }
                return Done.INSTANCE;
        }
    }
}

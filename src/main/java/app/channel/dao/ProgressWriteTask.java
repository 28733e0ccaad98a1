/*
 * Runs one write on playback progress inside a database transaction: an insert of an entity or a
 * delete by content id. The branch holds this DAO and reads its database, its insert adapter and
 * its delete statement. On success, either branch returns the same value, read from v3.n_2.a.
 */
package app.channel.dao;

import app.database.SqlStatement;

import com.selvemex.tv.data.local.database.IPTVDatabase;
import com.selvemex.tv.data.local.entity.PlaybackProgressEntity;

import java.util.concurrent.Callable;

// Type 0 saves a progress row, any other type deletes the row of a content id.
public final class ProgressWriteTask implements Callable {
    public final int type;
    /**
     * Must be a PlaybackProgressEntity for type 0 and a String content id otherwise. call casts
     * it, so a mismatch throws ClassCastException.
     */
    public final Object argument;
    public final PlaybackProgressDaoImpl dao;

    public ProgressWriteTask(PlaybackProgressDaoImpl playbackProgressDaoImpl, Object obj, int type) {
        this.type = type;
        this.dao = playbackProgressDaoImpl;
        this.argument = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object obj;
        Object unit = v3.n_2.a;
        PlaybackProgressDaoImpl playbackProgressDaoImpl = this.dao;
        switch (this.type) {
            case 0:
                IPTVDatabase iPTVDatabase = playbackProgressDaoImpl.database;
                // setTransactionSuccessful runs only after the insert returns. If the insert
                // throws, endTransaction runs without that mark and the write is not committed.
                iPTVDatabase.beginTransaction();
                try {
                    playbackProgressDaoImpl.progressInsertAdapter.insert((PlaybackProgressEntity) this.argument);
                    iPTVDatabase.setTransactionSuccessful();
                    obj = unit;
                    return obj;
                } finally {
                    iPTVDatabase.endTransaction();
                }
            default:
                androidx.room.b_2 sharedStatement = playbackProgressDaoImpl.deleteStatement;
                IPTVDatabase iPTVDatabase2 = playbackProgressDaoImpl.database;
                // The statement is taken and bound before the transaction starts.
                SqlStatement statement = sharedStatement.a();
                statement.bindString(1, (String) this.argument);
                // The outer finally passes the statement to d whether beginTransaction, execute or
                // the commit throws.
                try {
                    iPTVDatabase2.beginTransaction();
                    try {
                        statement.execute();
                        iPTVDatabase2.setTransactionSuccessful();
                        obj = unit;
                        return obj;
                    } finally {
                        iPTVDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement.d(statement);
                }
        }
    }
}

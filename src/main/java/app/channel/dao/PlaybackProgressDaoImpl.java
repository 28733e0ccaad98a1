/*
 * Stores and reads playback progress keyed by content id. saveProgress and deleteProgress share
 * ProgressWriteTask, which saves with 0 and deletes with 1. The three reads share
 * ProgressQueryTask, whose type decides whether one row or a list comes back and when its SqlQuery
 * is released. deleteOldProgress hands the timestamp to ExecuteLongStatementCallable with 2.
 */
package app.channel.dao;

import android.os.CancellationSignal;

import app.invalidation.SqlQuery;

import com.selvemex.tv.data.local.dao.PlaybackProgressDao;
import com.selvemex.tv.data.local.database.IPTVDatabase_Impl;
import com.selvemex.tv.data.local.entity.PlaybackProgressEntity;

public final class PlaybackProgressDaoImpl implements PlaybackProgressDao {
    public final IPTVDatabase_Impl database;

    public final MultiEntityInsertAdapter progressInsertAdapter;
    public final DatabaseStatement deleteStatement;
    public final DatabaseStatement deleteOldStatement;

    public PlaybackProgressDaoImpl(IPTVDatabase_Impl iPTVDatabase_Impl) {
        this.database = iPTVDatabase_Impl;
        this.progressInsertAdapter = new MultiEntityInsertAdapter(iPTVDatabase_Impl, 5);
        this.deleteStatement = new DatabaseStatement(iPTVDatabase_Impl, 14);
        this.deleteOldStatement = new DatabaseStatement(iPTVDatabase_Impl, 15);
    }

    @Override // com.selvemex.tv.data.local.dao.PlaybackProgressDao
    public final Object deleteOldProgress(final long timestamp, kotlin.coroutines.Continuation continuation) {
        // The timestamp goes to the task as a long with code 2; this method binds nothing.
        return androidx.room.a_2.c(this.database, new ExecuteLongStatementCallable(this, timestamp, 2), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.PlaybackProgressDao
    public final Object deleteProgress(String contentId, kotlin.coroutines.Continuation continuation) {
        // ProgressWriteTask's default branch binds this id to deleteStatement and runs it in a
        // transaction.
        return androidx.room.a_2.c(this.database, new ProgressWriteTask(this, contentId, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.PlaybackProgressDao
    public final W3.d_2 getAllProgress() {
        // Type 2 returns a list of all rows in timestamp-descending order. The SqlQuery is
        // released only in the task's finalize.
        return androidx.room.a_2.a(this.database, new String[]{"playback_progress"}, new ProgressQueryTask(this, SqlQuery.create(0, "SELECT * FROM playback_progress ORDER BY timestamp DESC"), 2));
    }

    @Override // com.selvemex.tv.data.local.dao.PlaybackProgressDao
    public final Object getProgress(final String contentId, kotlin.coroutines.Continuation continuation) throws Exception {
        final SqlQuery create = SqlQuery.create(1, "SELECT * FROM playback_progress WHERE contentId = ?");
        create.bindString(1, contentId);
        // Type 0 releases the query in the call's finally, so the task can run only once.
        return androidx.room.a_2.b(this.database, new CancellationSignal(), new ProgressQueryTask(this, create, 0), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.PlaybackProgressDao
    public final W3.d_2 getProgressFlow(final String contentId) {
        final SqlQuery create = SqlQuery.create(1, "SELECT * FROM playback_progress WHERE contentId = ?");
        create.bindString(1, contentId);
        // Type 1 closes each cursor but keeps the query. The same bound query can then run again
        // on every call, and it is released only when the task is finalized.
        return androidx.room.a_2.a(this.database, new String[]{"playback_progress"}, new ProgressQueryTask(this, create, 1));
    }

    @Override // com.selvemex.tv.data.local.dao.PlaybackProgressDao
    public final Object saveProgress(final PlaybackProgressEntity playbackProgressEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new ProgressWriteTask(this, playbackProgressEntity, 0), continuation);
    }
}

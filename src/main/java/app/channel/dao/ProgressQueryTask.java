/*
 * Turns the rows of a stored playback_progress query into PlaybackProgressEntity objects. Each
 * call runs the query through DatabaseOpener.query and looks up the eight column indexes by name
 * with CategoryMatcher.getColumnIndex. It then builds the entities and closes the cursor in a
 * finally block. The type also decides who releases the SqlQuery. Type 0 releases it after its one
 * run; types 1 and 2 keep it across calls and release it in finalize.
 */
package app.channel.dao;

import android.database.Cursor;

import app.invalidation.SqlQuery;

import com.selvemex.tv.data.local.entity.PlaybackProgressEntity;

import cursors.CategoryMatcher;
import queries.DatabaseOpener;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Reads playback_progress rows: types 0 and 1 return the first row, any other type returns all rows.
public final class ProgressQueryTask implements Callable {
    /**
     * In the shown callers, 0 is getProgress, 1 is getProgressFlow and 2 is getAllProgress.
     */
    public final int type;
    /**
     * This field is owned by the task. It must not be used after type 0 has run, or after a type 1
     * or 2 task is finalized.
     */
    public final SqlQuery query;
    public final PlaybackProgressDaoImpl dao;

    public ProgressQueryTask(PlaybackProgressDaoImpl playbackProgressDaoImpl, SqlQuery sqlQuery, int type) {
        this.type = type;
        this.dao = playbackProgressDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0: {
                // The cursor is opened before the try block, so the finally block only closes a
                // cursor that exists.
                Cursor queryNoExceptions = DatabaseOpener.query(this.dao.database, this.query);
                try {
                    // The indexes are looked up by name because SELECT * fixes no column order in
                    // the query text. They are read once, before any row.
                    int contentIdIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "contentId");
                    int positionIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "position");
                    int durationIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "duration");
                    int timestampIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "timestamp");
                    int titleIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "title");
                    int imageUrlIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "imageUrl");
                    int seasonIdIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "seasonId");
                    int episodeIdIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "episodeId");
                    PlaybackProgressEntity playbackProgressEntity = null;
                    // An empty result makes moveToFirst false, so null is returned. When several
                    // rows match, only the first is read.
                    if (queryNoExceptions.moveToFirst()) {
                        // The first four columns are read without a null check. Only title,
                        // imageUrl, seasonId and episodeId map SQL NULL to Java null.
                        String contentId = queryNoExceptions.getString(contentIdIndex);
                        long position = queryNoExceptions.getLong(positionIndex);
                        long duration = queryNoExceptions.getLong(durationIndex);
                        long timestamp = queryNoExceptions.getLong(timestampIndex);
                        String title = queryNoExceptions.isNull(titleIndex) ? null : queryNoExceptions.getString(titleIndex);
                        String imageUrl;
                        if (queryNoExceptions.isNull(imageUrlIndex)) {
                            imageUrl = null;
                        } else {
                            imageUrl = queryNoExceptions.getString(imageUrlIndex);
                        }
                        String seasonId = queryNoExceptions.isNull(seasonIdIndex) ? null : queryNoExceptions.getString(seasonIdIndex);
                        String episodeId;
                        if (!queryNoExceptions.isNull(episodeIdIndex)) {
                            episodeId = queryNoExceptions.getString(episodeIdIndex);
                        } else {
                            episodeId = null;
                        }
                        playbackProgressEntity = new PlaybackProgressEntity(contentId, position, duration, timestamp, title, imageUrl, seasonId, episodeId);
                    }
                    return playbackProgressEntity;
                } finally {
                    // The cursor is closed before the query is released. Both steps run even when
                    // reading a row throws.
                    queryNoExceptions.close();
                    this.query.release();
                }
            }
            case 1: {
                Cursor queryNoExceptions = DatabaseOpener.query(this.dao.database, this.query);
                try {
                    int contentIdIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "contentId");
                    int positionIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "position");
                    int durationIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "duration");
                    int timestampIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "timestamp");
                    int titleIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "title");
                    int imageUrlIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "imageUrl");
                    int seasonIdIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "seasonId");
                    int episodeIdIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "episodeId");
                    PlaybackProgressEntity playbackProgressEntity = null;
                    if (queryNoExceptions.moveToFirst()) {
                        String contentId = queryNoExceptions.getString(contentIdIndex);
                        long position = queryNoExceptions.getLong(positionIndex);
                        long duration = queryNoExceptions.getLong(durationIndex);
                        long timestamp = queryNoExceptions.getLong(timestampIndex);
                        String title = queryNoExceptions.isNull(titleIndex) ? null : queryNoExceptions.getString(titleIndex);
                        String imageUrl;
                        if (queryNoExceptions.isNull(imageUrlIndex)) {
                            imageUrl = null;
                        } else {
                            imageUrl = queryNoExceptions.getString(imageUrlIndex);
                        }
                        String seasonId = queryNoExceptions.isNull(seasonIdIndex) ? null : queryNoExceptions.getString(seasonIdIndex);
                        String episodeId;
                        if (!queryNoExceptions.isNull(episodeIdIndex)) {
                            episodeId = queryNoExceptions.getString(episodeIdIndex);
                        } else {
                            episodeId = null;
                        }
                        playbackProgressEntity = new PlaybackProgressEntity(contentId, position, duration, timestamp, title, imageUrl, seasonId, episodeId);
                    }
                    return playbackProgressEntity;
                } finally {
                    // Unlike case 0, the query is left unreleased so this task can be called
                    // again. finalize releases it.
                    queryNoExceptions.close();
                }
            }
            default: {
                Cursor queryNoExceptions = DatabaseOpener.query(this.dao.database, this.query);
                try {
                    int contentIdIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "contentId");
                    int positionIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "position");
                    int durationIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "duration");
                    int timestampIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "timestamp");
                    int titleIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "title");
                    int imageUrlIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "imageUrl");
                    int seasonIdIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "seasonId");
                    int episodeIdIndex = CategoryMatcher.getColumnIndex(queryNoExceptions, "episodeId");
                    // The list is presized to the row count. An empty result gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(queryNoExceptions.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row once,
                    // in query order.
                    while (queryNoExceptions.moveToNext()) {
                        String contentId = queryNoExceptions.getString(contentIdIndex);
                        long position = queryNoExceptions.getLong(positionIndex);
                        long duration = queryNoExceptions.getLong(durationIndex);
                        long timestamp = queryNoExceptions.getLong(timestampIndex);
                        String title = queryNoExceptions.isNull(titleIndex) ? null : queryNoExceptions.getString(titleIndex);
                        String imageUrl = queryNoExceptions.isNull(imageUrlIndex) ? null : queryNoExceptions.getString(imageUrlIndex);
                        String seasonId = queryNoExceptions.isNull(seasonIdIndex) ? null : queryNoExceptions.getString(seasonIdIndex);
                        String episodeId = queryNoExceptions.isNull(episodeIdIndex) ? null : queryNoExceptions.getString(episodeIdIndex);
                        arrayList.add(new PlaybackProgressEntity(contentId, position, duration, timestamp, title, imageUrl, seasonId, episodeId));
                    }
                    // Rows keep the query's order, for example newest timestamp first for
                    // getAllProgress.
                    return arrayList;
                } finally {
                    queryNoExceptions.close();
                }
            }
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.type) {
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

/*
 * Runs a Room BoundQuery against the DAO's database and maps the cursor rows to entity objects,
 * with the integer mode fixing both the entity type and whether a list or one row comes back. List
 * modes return an ArrayList presized to the row count, which is empty when nothing matches.
 * Single-row modes read only the first row and return null when there is none. Modes 1, 2, 3, 5, 8
 * and any value outside 0 to 10 release the query at the end of call(), while modes 0, 4, 6, 7, 9
 * and 10 keep it bound across calls and release it in finalize().
 */
package app.channel.dao;

import android.database.Cursor;

import com.selvemex.tv.data.local.database.IPTVDatabase_Impl;
import com.selvemex.tv.data.local.entity.CategoryEntity;
import com.selvemex.tv.data.local.entity.ContentEntity;
import com.selvemex.tv.data.local.entity.FavoriteEntity;
import com.selvemex.tv.data.local.entity.WatchHistoryEntity;

import dbutil.DatabaseOpener;
import query.BoundQuery;
import util.CategoryMatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Mode to result: 0, 2, 3, 6 and 9 give a List of ContentEntity, and 1 gives one ContentEntity. 4
 * gives a List of CategoryEntity and 5 gives one. 7 gives a List of FavoriteEntity and 8 gives
 * one. 10 gives a List of WatchHistoryEntity, and every other value gives one.
 */
public final class EntityQueryCallable2 implements Callable {
    /**
     * Fixed at construction and read by both call() and finalize(). A mode's branch in one must
     * agree with the other: a mode that does not release in call() needs a case in finalize(), and
     * a mode that does release must stay out of it.
     */
    public final int mode;
    /**
     * Supplies the database the query runs against, and the converters that turn a content row's
     * stored genres string into a list.
     */
    public final ContentDaoImpl dao;
    /**
     * The SQL with its bound arguments. It is released either at the end of call() or in
     * finalize(), depending on the mode.
     */
    public final BoundQuery statement;

    public EntityQueryCallable2(ContentDaoImpl dao, BoundQuery statement, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Backs mode 8. Returns the first matching favorite as a FavoriteEntity, or null when the
     * query matches nothing; rows after the first are ignored.
     */
    private Object findFavorite() {
        IPTVDatabase_Impl database = dao.database;
        BoundQuery statement = this.statement;
        // The cursor starts before the first row, so moveToFirst below both positions it and tells
        // whether any row exists.
        Cursor cursor = DatabaseOpener.query(database, statement);
        FavoriteEntity entity;
        try {
            int contentIdIndex = CategoryMatcher.columnIndex(cursor, "contentId");
            int addedAtIndex = CategoryMatcher.columnIndex(cursor, "addedAt");
            int syncedAtIndex = CategoryMatcher.columnIndex(cursor, "syncedAt");
            // With two matching rows, only the first becomes the entity; with zero rows, entity
            // stays null.
            if (cursor.moveToFirst()) {
                String contentId = cursor.getString(contentIdIndex);
                String addedAt = cursor.getString(addedAtIndex);
                // syncedAt is read as a primitive long with no NULL check, unlike the text and
                // boxed columns of the content modes.
                long syncedAt = cursor.getLong(syncedAtIndex);
                entity = new FavoriteEntity(contentId, addedAt, syncedAt);
            } else {
                entity = null;
            }
        } finally {
            cursor.close();
            // The query is released right after the cursor is closed, and the finally runs whether
            // or not reading threw. That is why mode 8 has no case in finalize().
            statement.release();
        }
        return entity;
    }

    /**
     * Backs mode 9. Maps every row exactly as modes 0 and 6 do and, like them, only closes the
     * cursor, so the same BoundQuery stays bound for later call() invocations until finalize()
     * releases it.
     */
    private Object getContents() {
        ContentDaoImpl dao = this.dao;
        Cursor cursor = DatabaseOpener.query(dao.database, statement);
        ArrayList result;
        try {
            // Each index is looked up by column name once, before the loop, so every row is then
            // read by position.
            int idIndex = CategoryMatcher.columnIndex(cursor, "id");
            int titleIndex = CategoryMatcher.columnIndex(cursor, "title");
            int descriptionIndex = CategoryMatcher.columnIndex(cursor, "description");
            int imageUrlIndex = CategoryMatcher.columnIndex(cursor, "imageUrl");
            int backdropUrlIndex = CategoryMatcher.columnIndex(cursor, "backdropUrl");
            int durationIndex = CategoryMatcher.columnIndex(cursor, "duration");
            int yearIndex = CategoryMatcher.columnIndex(cursor, "year");
            int ratingIndex = CategoryMatcher.columnIndex(cursor, "rating");
            int genresIndex = CategoryMatcher.columnIndex(cursor, "genres");
            int typeIndex = CategoryMatcher.columnIndex(cursor, "type");
            int streamUrlIndex = CategoryMatcher.columnIndex(cursor, "streamUrl");
            int createdAtIndex = CategoryMatcher.columnIndex(cursor, "createdAt");
            int updatedAtIndex = CategoryMatcher.columnIndex(cursor, "updatedAt");
            int lastUpdatedIndex = CategoryMatcher.columnIndex(cursor, "lastUpdated");
            int cachedAtIndex = CategoryMatcher.columnIndex(cursor, "cachedAt");
            // Presizing to getCount avoids regrowth while adding. With 0 rows the loop never runs,
            // and an empty list, not null, is returned.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String title = cursor.getString(titleIndex);
                // Nullable text columns are checked with isNull first so that SQL NULL reaches the
                // entity as null.
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String backdropUrl = cursor.isNull(backdropUrlIndex) ? null : cursor.getString(backdropUrlIndex);
                // Nullable numeric columns are boxed so that NULL stays distinct from zero: a row
                // with NULL year gives year == null, while a stored 0 gives Integer 0.
                Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                Float rating = cursor.isNull(ratingIndex) ? null : Float.valueOf(cursor.getFloat(ratingIndex));
                // genres, type, createdAt and updatedAt are read without an isNull check, as are
                // the id and title above.
                String genres = cursor.getString(genresIndex);
                // genres is stored as one string and turned into a List for each row through the
                // DAO's converters.
                List<String> genreList = dao.converters.toStringList(genres);
                String type = cursor.getString(typeIndex);
                String streamUrl = cursor.isNull(streamUrlIndex) ? null : cursor.getString(streamUrlIndex);
                String createdAt = cursor.getString(createdAtIndex);
                String updatedAt = cursor.getString(updatedAtIndex);
                long lastUpdated = cursor.getLong(lastUpdatedIndex);
                long cachedAt = cursor.getLong(cachedAtIndex);
                // The 15 arguments follow the column order. Several neighbours share a type (the
                // three URL strings, for instance), so swapping two would compile but put values
                // in the wrong fields.
                result.add(new ContentEntity(id, title, description, imageUrl, backdropUrl, duration, year, rating, genreList, type, streamUrl, createdAt,
                        updatedAt, lastUpdated, cachedAt));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Backs mode 10. Returns every matching watch-history row, or an empty list, and leaves
     * releasing the query to finalize(). The default mode is its single-row form.
     */
    private Object getWatchHistory() {
        Cursor cursor = DatabaseOpener.query(dao.database, statement);
        ArrayList result;
        try {
            int contentIdIndex = CategoryMatcher.columnIndex(cursor, "contentId");
            int watchedAtIndex = CategoryMatcher.columnIndex(cursor, "watchedAt");
            int progressIndex = CategoryMatcher.columnIndex(cursor, "progress");
            int durationIndex = CategoryMatcher.columnIndex(cursor, "duration");
            int lastUpdatedIndex = CategoryMatcher.columnIndex(cursor, "lastUpdated");
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String contentId = cursor.getString(contentIdIndex);
                String watchedAt = cursor.getString(watchedAtIndex);
                // progress is read as a float and duration as a long, neither checked for NULL,
                // unlike the nullable boxed duration of ContentEntity.
                float progress = cursor.getFloat(progressIndex);
                long duration = cursor.getLong(durationIndex);
                long lastUpdated = cursor.getLong(lastUpdatedIndex);
                result.add(new WatchHistoryEntity(contentId, watchedAt, progress, duration, lastUpdated));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Dispatches on mode: modes 8, 9 and 10 delegate to the private helpers, and the rest map
     * inline. Every branch closes its cursor in a finally; whether it also releases the query
     * depends on the mode.
     */
    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                // Mode 0 builds a full ContentEntity list. It closes the cursor only, so the query
                // can be run again by a later call().
                ContentDaoImpl dao = this.dao;
                Cursor cursor = DatabaseOpener.query(dao.database, statement);
                ArrayList result;
                try {
                    // Resolving all fifteen positions up front keeps the per-row work to plain
                    // reads by index.
                    int idIndex = CategoryMatcher.columnIndex(cursor, "id");
                    int titleIndex = CategoryMatcher.columnIndex(cursor, "title");
                    int descriptionIndex = CategoryMatcher.columnIndex(cursor, "description");
                    int imageUrlIndex = CategoryMatcher.columnIndex(cursor, "imageUrl");
                    int backdropUrlIndex = CategoryMatcher.columnIndex(cursor, "backdropUrl");
                    int durationIndex = CategoryMatcher.columnIndex(cursor, "duration");
                    int yearIndex = CategoryMatcher.columnIndex(cursor, "year");
                    int ratingIndex = CategoryMatcher.columnIndex(cursor, "rating");
                    int genresIndex = CategoryMatcher.columnIndex(cursor, "genres");
                    int typeIndex = CategoryMatcher.columnIndex(cursor, "type");
                    int streamUrlIndex = CategoryMatcher.columnIndex(cursor, "streamUrl");
                    int createdAtIndex = CategoryMatcher.columnIndex(cursor, "createdAt");
                    int updatedAtIndex = CategoryMatcher.columnIndex(cursor, "updatedAt");
                    int lastUpdatedIndex = CategoryMatcher.columnIndex(cursor, "lastUpdated");
                    int cachedAtIndex = CategoryMatcher.columnIndex(cursor, "cachedAt");
                    // A cursor with 3 rows gives a list of capacity 3 holding 3 entities in cursor
                    // order.
                    result = new ArrayList<>(cursor.getCount());
                    // moveToNext advances from before the first row, visiting each row once and
                    // returning false after the last.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String backdropUrl = cursor.isNull(backdropUrlIndex) ? null : cursor.getString(backdropUrlIndex);
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        Float rating = cursor.isNull(ratingIndex) ? null : Float.valueOf(cursor.getFloat(ratingIndex));
                        String genres = cursor.getString(genresIndex);
                        List<String> genreList = dao.converters.toStringList(genres);
                        String type = cursor.getString(typeIndex);
                        String streamUrl = cursor.isNull(streamUrlIndex) ? null : cursor.getString(streamUrlIndex);
                        String createdAt = cursor.getString(createdAtIndex);
                        String updatedAt = cursor.getString(updatedAtIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long cachedAt = cursor.getLong(cachedAtIndex);
                        result.add(new ContentEntity(id, title, description, imageUrl, backdropUrl, duration, year, rating, genreList, type, streamUrl,
                                createdAt, updatedAt, lastUpdated, cachedAt));
                    }
                } finally {
                    // Only the cursor is closed here; finalize() releases the query for this mode.
                    cursor.close();
                }
                return result;
            // Mode 1 returns at most one ContentEntity, built from the first row. Unlike mode 0,
            // it releases the query once the cursor is closed.
            case 1:
                dao = this.dao;
                IPTVDatabase_Impl database = dao.database;
                BoundQuery statement = this.statement;
                cursor = DatabaseOpener.query(database, statement);
                Object found;
                try {
                    int idIndex = CategoryMatcher.columnIndex(cursor, "id");
                    int titleIndex = CategoryMatcher.columnIndex(cursor, "title");
                    int descriptionIndex = CategoryMatcher.columnIndex(cursor, "description");
                    int imageUrlIndex = CategoryMatcher.columnIndex(cursor, "imageUrl");
                    int backdropUrlIndex = CategoryMatcher.columnIndex(cursor, "backdropUrl");
                    int durationIndex = CategoryMatcher.columnIndex(cursor, "duration");
                    int yearIndex = CategoryMatcher.columnIndex(cursor, "year");
                    int ratingIndex = CategoryMatcher.columnIndex(cursor, "rating");
                    int genresIndex = CategoryMatcher.columnIndex(cursor, "genres");
                    int typeIndex = CategoryMatcher.columnIndex(cursor, "type");
                    int streamUrlIndex = CategoryMatcher.columnIndex(cursor, "streamUrl");
                    int createdAtIndex = CategoryMatcher.columnIndex(cursor, "createdAt");
                    int updatedAtIndex = CategoryMatcher.columnIndex(cursor, "updatedAt");
                    int lastUpdatedIndex = CategoryMatcher.columnIndex(cursor, "lastUpdated");
                    int cachedAtIndex = CategoryMatcher.columnIndex(cursor, "cachedAt");
                    // moveToFirst is false for an empty result, which leads to the null return;
                    // later rows are never read.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String backdropUrl = cursor.isNull(backdropUrlIndex) ? null : cursor.getString(backdropUrlIndex);
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        Float rating = cursor.isNull(ratingIndex) ? null : Float.valueOf(cursor.getFloat(ratingIndex));
                        String genres = cursor.getString(genresIndex);
                        // The genres conversion happens only for the one row read, not for every
                        // matching row.
                        List<String> genreList = dao.converters.toStringList(genres);
                        String type = cursor.getString(typeIndex);
                        String streamUrl = cursor.isNull(streamUrlIndex) ? null : cursor.getString(streamUrlIndex);
                        String createdAt = cursor.getString(createdAtIndex);
                        String updatedAt = cursor.getString(updatedAtIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long cachedAt = cursor.getLong(cachedAtIndex);
                        found = new ContentEntity(id, title, description, imageUrl, backdropUrl, duration, year, rating, genreList, type, streamUrl,
                                createdAt, updatedAt, lastUpdated, cachedAt);
                    } else {
                        found = null;
                    }
                } finally {
                    cursor.close();
                    // Releasing here means finalize() leaves mode 1 to its default branch.
                    statement.release();
                }
                return found;
            // Modes 2 and 3 run the same ContentEntity list mapping as mode 0, but release the
            // query in the finally after closing the cursor. Their code is identical, so they
            // differ only in the query the caller bound.
            case 2:
                dao = this.dao;
                database = dao.database;
                statement = this.statement;
                cursor = DatabaseOpener.query(database, statement);
                try {
                    int idIndex = CategoryMatcher.columnIndex(cursor, "id");
                    int titleIndex = CategoryMatcher.columnIndex(cursor, "title");
                    int descriptionIndex = CategoryMatcher.columnIndex(cursor, "description");
                    int imageUrlIndex = CategoryMatcher.columnIndex(cursor, "imageUrl");
                    int backdropUrlIndex = CategoryMatcher.columnIndex(cursor, "backdropUrl");
                    int durationIndex = CategoryMatcher.columnIndex(cursor, "duration");
                    int yearIndex = CategoryMatcher.columnIndex(cursor, "year");
                    int ratingIndex = CategoryMatcher.columnIndex(cursor, "rating");
                    int genresIndex = CategoryMatcher.columnIndex(cursor, "genres");
                    int typeIndex = CategoryMatcher.columnIndex(cursor, "type");
                    int streamUrlIndex = CategoryMatcher.columnIndex(cursor, "streamUrl");
                    int createdAtIndex = CategoryMatcher.columnIndex(cursor, "createdAt");
                    int updatedAtIndex = CategoryMatcher.columnIndex(cursor, "updatedAt");
                    int lastUpdatedIndex = CategoryMatcher.columnIndex(cursor, "lastUpdated");
                    int cachedAtIndex = CategoryMatcher.columnIndex(cursor, "cachedAt");
                    // An empty result still returns an empty list, and the finally still releases
                    // the query.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String backdropUrl = cursor.isNull(backdropUrlIndex) ? null : cursor.getString(backdropUrlIndex);
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        Float rating = cursor.isNull(ratingIndex) ? null : Float.valueOf(cursor.getFloat(ratingIndex));
                        String genres = cursor.getString(genresIndex);
                        List<String> genreList = dao.converters.toStringList(genres);
                        String type = cursor.getString(typeIndex);
                        String streamUrl = cursor.isNull(streamUrlIndex) ? null : cursor.getString(streamUrlIndex);
                        String createdAt = cursor.getString(createdAtIndex);
                        String updatedAt = cursor.getString(updatedAtIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long cachedAt = cursor.getLong(cachedAtIndex);
                        result.add(new ContentEntity(id, title, description, imageUrl, backdropUrl, duration, year, rating, genreList, type, streamUrl,
                                createdAt, updatedAt, lastUpdated, cachedAt));
                    }
                } finally {
                    // The cursor is closed before the query it came from is released.
                    cursor.close();
                    statement.release();
                }
                return result;
            // Same mapping and release as mode 2.
            case 3:
                dao = this.dao;
                database = dao.database;
                statement = this.statement;
                cursor = DatabaseOpener.query(database, statement);
                try {
                    int idIndex = CategoryMatcher.columnIndex(cursor, "id");
                    int titleIndex = CategoryMatcher.columnIndex(cursor, "title");
                    int descriptionIndex = CategoryMatcher.columnIndex(cursor, "description");
                    int imageUrlIndex = CategoryMatcher.columnIndex(cursor, "imageUrl");
                    int backdropUrlIndex = CategoryMatcher.columnIndex(cursor, "backdropUrl");
                    int durationIndex = CategoryMatcher.columnIndex(cursor, "duration");
                    int yearIndex = CategoryMatcher.columnIndex(cursor, "year");
                    int ratingIndex = CategoryMatcher.columnIndex(cursor, "rating");
                    int genresIndex = CategoryMatcher.columnIndex(cursor, "genres");
                    int typeIndex = CategoryMatcher.columnIndex(cursor, "type");
                    int streamUrlIndex = CategoryMatcher.columnIndex(cursor, "streamUrl");
                    int createdAtIndex = CategoryMatcher.columnIndex(cursor, "createdAt");
                    int updatedAtIndex = CategoryMatcher.columnIndex(cursor, "updatedAt");
                    int lastUpdatedIndex = CategoryMatcher.columnIndex(cursor, "lastUpdated");
                    int cachedAtIndex = CategoryMatcher.columnIndex(cursor, "cachedAt");
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String backdropUrl = cursor.isNull(backdropUrlIndex) ? null : cursor.getString(backdropUrlIndex);
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        Float rating = cursor.isNull(ratingIndex) ? null : Float.valueOf(cursor.getFloat(ratingIndex));
                        String genres = cursor.getString(genresIndex);
                        List<String> genreList = dao.converters.toStringList(genres);
                        String type = cursor.getString(typeIndex);
                        String streamUrl = cursor.isNull(streamUrlIndex) ? null : cursor.getString(streamUrlIndex);
                        String createdAt = cursor.getString(createdAtIndex);
                        String updatedAt = cursor.getString(updatedAtIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long cachedAt = cursor.getLong(cachedAtIndex);
                        result.add(new ContentEntity(id, title, description, imageUrl, backdropUrl, duration, year, rating, genreList, type, streamUrl,
                                createdAt, updatedAt, lastUpdated, cachedAt));
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return result;
            // Mode 4 builds a list of CategoryEntity from seven columns and, like mode 0, leaves
            // the query bound for finalize().
            case 4:
                cursor = DatabaseOpener.query(this.dao.database, this.statement);
                try {
                    int idIndex = CategoryMatcher.columnIndex(cursor, "id");
                    int nameIndex = CategoryMatcher.columnIndex(cursor, "name");
                    int slugIndex = CategoryMatcher.columnIndex(cursor, "slug");
                    int descriptionIndex = CategoryMatcher.columnIndex(cursor, "description");
                    int imageUrlIndex = CategoryMatcher.columnIndex(cursor, "imageUrl");
                    int contentCountIndex = CategoryMatcher.columnIndex(cursor, "contentCount");
                    int cachedAtIndex = CategoryMatcher.columnIndex(cursor, "cachedAt");
                    // Sized to the row count, as in the content modes; zero categories give an
                    // empty list.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String slug = cursor.getString(slugIndex);
                        // description and imageUrl may be NULL and then become null; contentCount
                        // and cachedAt are read as primitives.
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        int contentCount = cursor.getInt(contentCountIndex);
                        long cachedAt = cursor.getLong(cachedAtIndex);
                        // The arguments go in the same order as the seven indexes resolved above.
                        result.add(new CategoryEntity(id, name, slug, description, imageUrl, contentCount, cachedAt));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            // Mode 5 returns the first CategoryEntity or null, and releases the query in the
            // finally.
            case 5:
                database = this.dao.database;
                statement = this.statement;
                cursor = DatabaseOpener.query(database, statement);
                try {
                    int idIndex = CategoryMatcher.columnIndex(cursor, "id");
                    int nameIndex = CategoryMatcher.columnIndex(cursor, "name");
                    int slugIndex = CategoryMatcher.columnIndex(cursor, "slug");
                    int descriptionIndex = CategoryMatcher.columnIndex(cursor, "description");
                    int imageUrlIndex = CategoryMatcher.columnIndex(cursor, "imageUrl");
                    int contentCountIndex = CategoryMatcher.columnIndex(cursor, "contentCount");
                    int cachedAtIndex = CategoryMatcher.columnIndex(cursor, "cachedAt");
                    // A query matching no category returns null; one matching three categories
                    // returns an entity for the first only.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String slug = cursor.getString(slugIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        int contentCount = cursor.getInt(contentCountIndex);
                        long cachedAt = cursor.getLong(cachedAtIndex);
                        found = new CategoryEntity(id, name, slug, description, imageUrl, contentCount, cachedAt);
                    } else {
                        found = null;
                    }
                } finally {
                    // Because the release happens here, mode 5 takes finalize()'s default branch.
                    cursor.close();
                    statement.release();
                }
                return found;
            // Mode 6 has the same ContentEntity list mapping as modes 0 and 9, and its query is
            // likewise released only in finalize().
            case 6:
                dao = this.dao;
                cursor = DatabaseOpener.query(dao.database, this.statement);
                try {
                    int idIndex = CategoryMatcher.columnIndex(cursor, "id");
                    int titleIndex = CategoryMatcher.columnIndex(cursor, "title");
                    int descriptionIndex = CategoryMatcher.columnIndex(cursor, "description");
                    int imageUrlIndex = CategoryMatcher.columnIndex(cursor, "imageUrl");
                    int backdropUrlIndex = CategoryMatcher.columnIndex(cursor, "backdropUrl");
                    int durationIndex = CategoryMatcher.columnIndex(cursor, "duration");
                    int yearIndex = CategoryMatcher.columnIndex(cursor, "year");
                    int ratingIndex = CategoryMatcher.columnIndex(cursor, "rating");
                    int genresIndex = CategoryMatcher.columnIndex(cursor, "genres");
                    int typeIndex = CategoryMatcher.columnIndex(cursor, "type");
                    int streamUrlIndex = CategoryMatcher.columnIndex(cursor, "streamUrl");
                    int createdAtIndex = CategoryMatcher.columnIndex(cursor, "createdAt");
                    int updatedAtIndex = CategoryMatcher.columnIndex(cursor, "updatedAt");
                    int lastUpdatedIndex = CategoryMatcher.columnIndex(cursor, "lastUpdated");
                    int cachedAtIndex = CategoryMatcher.columnIndex(cursor, "cachedAt");
                    // Empty when nothing matches; each entity's genres list comes from its own
                    // row's string.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String backdropUrl = cursor.isNull(backdropUrlIndex) ? null : cursor.getString(backdropUrlIndex);
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        Float rating = cursor.isNull(ratingIndex) ? null : Float.valueOf(cursor.getFloat(ratingIndex));
                        String genres = cursor.getString(genresIndex);
                        List<String> genreList = dao.converters.toStringList(genres);
                        String type = cursor.getString(typeIndex);
                        String streamUrl = cursor.isNull(streamUrlIndex) ? null : cursor.getString(streamUrlIndex);
                        String createdAt = cursor.getString(createdAtIndex);
                        String updatedAt = cursor.getString(updatedAtIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long cachedAt = cursor.getLong(cachedAtIndex);
                        result.add(new ContentEntity(id, title, description, imageUrl, backdropUrl, duration, year, rating, genreList, type, streamUrl,
                                createdAt, updatedAt, lastUpdated, cachedAt));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            // Mode 7 lists every matching favorite; mode 8 is its single-row form.
            case 7:
                cursor = DatabaseOpener.query(this.dao.database, this.statement);
                try {
                    int contentIdIndex = CategoryMatcher.columnIndex(cursor, "contentId");
                    int addedAtIndex = CategoryMatcher.columnIndex(cursor, "addedAt");
                    int syncedAtIndex = CategoryMatcher.columnIndex(cursor, "syncedAt");
                    // Capacity equals the cursor's row count, so a result of, say, 5 favorites
                    // fills it without growing.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String contentId = cursor.getString(contentIdIndex);
                        String addedAt = cursor.getString(addedAtIndex);
                        long syncedAt = cursor.getLong(syncedAtIndex);
                        result.add(new FavoriteEntity(contentId, addedAt, syncedAt));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            // Modes 8 to 10 delegate to the private helpers, and each helper decides whether the
            // query is released.
            case 8:
                return findFavorite();
            case 9:
                return getContents();
            case 10:
                return getWatchHistory();
            // Any mode outside 0 to 10, negatives included, lands here: it returns the first
            // WatchHistoryEntity or null and releases the query.
            default:
                database = this.dao.database;
                statement = this.statement;
                cursor = DatabaseOpener.query(database, statement);
                try {
                    int contentIdIndex = CategoryMatcher.columnIndex(cursor, "contentId");
                    int watchedAtIndex = CategoryMatcher.columnIndex(cursor, "watchedAt");
                    int progressIndex = CategoryMatcher.columnIndex(cursor, "progress");
                    int durationIndex = CategoryMatcher.columnIndex(cursor, "duration");
                    int lastUpdatedIndex = CategoryMatcher.columnIndex(cursor, "lastUpdated");
                    // An empty result leaves found null; when several rows match, only the first
                    // is mapped.
                    if (cursor.moveToFirst()) {
                        String contentId = cursor.getString(contentIdIndex);
                        String watchedAt = cursor.getString(watchedAtIndex);
                        float progress = cursor.getFloat(progressIndex);
                        long duration = cursor.getLong(durationIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        found = new WatchHistoryEntity(contentId, watchedAt, progress, duration, lastUpdated);
                    } else {
                        found = null;
                    }
                } finally {
                    cursor.close();
                    // Released after the cursor is closed, so finalize()'s default branch does no
                    // release for these modes.
                    statement.release();
                }
                return found;
        }
    }

    // Modes whose call() does not release the query release it here.
    @Override
    public void finalize() throws Throwable {
        // A mode listed here whose call() also released would be released twice, and a
        // non-releasing mode left out would never be released. Since finalize runs only when the
        // garbage collector reaches this object, the moment of release is not predictable.
        switch (mode) {
            case 0:
                statement.release();
                return;
            case 4:
                statement.release();
                return;
            case 6:
                statement.release();
                return;
            case 7:
                statement.release();
                return;
            case 9:
                statement.release();
                return;
            case 10:
                statement.release();
                return;
            default:
                // The releasing modes have already freed the query in call(), so only the
                // superclass finalize runs; that is Object's, which does nothing.
                super.finalize();
                return;
        }
    }
}

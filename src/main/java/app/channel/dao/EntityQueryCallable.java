/*
 * Runs one prepared query against the DAO's database and turns the rows into channel entities,
 * program-guide entities or plain strings. The integer type fixed at construction chooses the
 * mapping. Types 0, 1, 3 and 5 build lists of ChannelEntity, type 2 returns the first
 * ChannelEntity or null, and type 4 collects column 0 as strings. Types 6, 9 and any other value
 * build lists of EPGProgramEntity, and types 7 and 8 return one EPGProgramEntity or null. Every
 * branch closes its cursor, but types 0, 1 and 6 leave the query open in call() and release it in
 * finalize(), while every other type releases it as soon as its rows are read.
 */
package app.channel.dao;

import com.selvemex.tv.data.local.entity.ChannelEntity;
import com.selvemex.tv.data.local.entity.EPGProgramEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All three fields are final, so a callable is tied to one query and one mapping for its whole
 * life, and calling call() again reruns that same query through the same branch.
 */
public final class EntityQueryCallable implements Callable<Object> {
    /**
     * Passed to DatabaseOpener.query on every call; when it is released depends on queryType, in
     * call() for most types and in finalize() for types 0, 1 and 6.
     */
    public final app.invalidation.PreparedQuery query;
    /**
     * Only its database field is read, as the connection that every branch queries.
     */
    public final ChannelDaoImpl dao;
    /**
     * Picks both the row mapping in call() and whether finalize() releases the query; values
     * outside 0 to 9, such as -1 or 42, fall to the default branch and behave exactly like type 9.
     */
    public final int queryType;

    /**
     * Stores the arguments without checking them; a null dao only fails, with
     * NullPointerException, when call() reads dao.database.
     */
    public EntityQueryCallable(ChannelDaoImpl dao, app.invalidation.PreparedQuery query, int queryType) {
        this.queryType = queryType;

        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns a List, a single entity or null depending on queryType, so the caller must cast the
     * Object to the shape its type produces: a List<String> for type 4, a ChannelEntity or null
     * for type 2. Any exception from the query or the row mapping propagates after the finally
     * block has closed the cursor.
     */
    @Override
    public final Object call() {
        // Each branch assigns this exactly once inside its try, so it is always set when control
        // reaches the return.
        Object result;
        switch (this.queryType) {
            case 0: {
                // The cursor is opened before the try, so if opening throws there is nothing to
                // close; once it exists, the finally block closes it even when reading a row
                // fails.
                final android.database.Cursor cursor = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    // Column positions are looked up by name once, before the loop, so every row
                    // reuses them and the order of columns in the SELECT does not matter.
                    final int pkId = app.matching.CategoryMatcher.columnIndex(cursor, "id");
                    final int pkName = app.matching.CategoryMatcher.columnIndex(cursor, "name");
                    final int pkLogoUrl = app.matching.CategoryMatcher.columnIndex(cursor, "logoUrl");
                    final int pkStreamUrl = app.matching.CategoryMatcher.columnIndex(cursor, "streamUrl");
                    final int pkCategory = app.matching.CategoryMatcher.columnIndex(cursor, "category");
                    final int pkIsActive = app.matching.CategoryMatcher.columnIndex(cursor, "isActive");
                    final int pkCachedAt = app.matching.CategoryMatcher.columnIndex(cursor, "cachedAt");
                    // Sized from the row count, for example 12 rows gives capacity 12, so adding
                    // the rows never grows the backing array.
                    final List<ChannelEntity> entityResult = new ArrayList<>(cursor.getCount());
                    // moveToNext starts from before the first row, so an empty result skips the
                    // loop and yields an empty list, never null.
                    while (cursor.moveToNext()) {
                        final ChannelEntity entityResult_0;
                        final String entityId;
                        entityId = cursor.getString(pkId);
                        final String entityName;
                        entityName = cursor.getString(pkName);
                        final String entityLogoUrl;
                        // logoUrl is the only channel column checked with isNull before it is
                        // read; the other text columns go straight to getString.
                        if (cursor.isNull(pkLogoUrl)) {
                            entityLogoUrl = null;
                        } else {
                            entityLogoUrl = cursor.getString(pkLogoUrl);
                        }
                        final String entityStreamUrl;
                        entityStreamUrl = cursor.getString(pkStreamUrl);
                        final String entityCategory;
                        entityCategory = cursor.getString(pkCategory);
                        final boolean entityIsActive;
                        final int tmpIsActive;
                        tmpIsActive = cursor.getInt(pkIsActive);
                        // The flag is stored as an integer: 0 becomes false and any other value,
                        // for example 1 or 2, becomes true.
                        entityIsActive = tmpIsActive != 0;
                        final long entityCachedAt;
                        entityCachedAt = cursor.getLong(pkCachedAt);
                        // Five of the seven arguments are Strings, so their order must match the
                        // ChannelEntity constructor exactly; swapping two of them would still
                        // compile but put values in the wrong fields.
                        entityResult_0 = new ChannelEntity(entityId, entityName, entityLogoUrl, entityStreamUrl, entityCategory, entityIsActive, entityCachedAt);
                        entityResult.add(entityResult_0);
                    }
                    result = entityResult;
                } finally {
                    // Only the cursor is closed here; the query stays usable and is released by
                    // finalize() for this type.
                    cursor.close();
                }
                break;
            }
            // Same channel-list mapping as type 0, and it likewise leaves the query open after
            // call() returns.
            case 1: {
                final android.database.Cursor cursor_1 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    final int pkId_1 = app.matching.CategoryMatcher.columnIndex(cursor_1, "id");
                    final int pkName_1 = app.matching.CategoryMatcher.columnIndex(cursor_1, "name");
                    final int pkLogoUrl_1 = app.matching.CategoryMatcher.columnIndex(cursor_1, "logoUrl");
                    final int pkStreamUrl_1 = app.matching.CategoryMatcher.columnIndex(cursor_1, "streamUrl");
                    final int pkCategory_1 = app.matching.CategoryMatcher.columnIndex(cursor_1, "category");
                    final int pkIsActive_1 = app.matching.CategoryMatcher.columnIndex(cursor_1, "isActive");
                    final int pkCachedAt_1 = app.matching.CategoryMatcher.columnIndex(cursor_1, "cachedAt");
                    final List<ChannelEntity> entityResult_1 = new ArrayList<>(cursor_1.getCount());
                    while (cursor_1.moveToNext()) {
                        final ChannelEntity entityResult_2;
                        final String entityId_1;
                        entityId_1 = cursor_1.getString(pkId_1);
                        final String entityName_1;
                        entityName_1 = cursor_1.getString(pkName_1);
                        final String entityLogoUrl_1;
                        if (cursor_1.isNull(pkLogoUrl_1)) {
                            entityLogoUrl_1 = null;
                        } else {
                            entityLogoUrl_1 = cursor_1.getString(pkLogoUrl_1);
                        }
                        final String entityStreamUrl_1;
                        entityStreamUrl_1 = cursor_1.getString(pkStreamUrl_1);
                        final String entityCategory_1;
                        entityCategory_1 = cursor_1.getString(pkCategory_1);
                        final boolean entityIsActive_1;
                        final int tmpIsActive_1;
                        tmpIsActive_1 = cursor_1.getInt(pkIsActive_1);
                        entityIsActive_1 = tmpIsActive_1 != 0;
                        final long entityCachedAt_1;
                        entityCachedAt_1 = cursor_1.getLong(pkCachedAt_1);
                        entityResult_2 = new ChannelEntity(entityId_1, entityName_1, entityLogoUrl_1, entityStreamUrl_1, entityCategory_1, entityIsActive_1, entityCachedAt_1);
                        entityResult_1.add(entityResult_2);
                    }
                    result = entityResult_1;
                } finally {
                    // As in type 0, the query is not released here; finalize() does it.
                    cursor_1.close();
                }
                break;
            }
            // Single-row variant of the channel mapping, which returns the first matching channel
            // or null.
            case 2: {
                final android.database.Cursor cursor_3 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    final int pkId_2 = app.matching.CategoryMatcher.columnIndex(cursor_3, "id");
                    final int pkName_2 = app.matching.CategoryMatcher.columnIndex(cursor_3, "name");
                    final int pkLogoUrl_2 = app.matching.CategoryMatcher.columnIndex(cursor_3, "logoUrl");
                    final int pkStreamUrl_2 = app.matching.CategoryMatcher.columnIndex(cursor_3, "streamUrl");
                    final int pkCategory_2 = app.matching.CategoryMatcher.columnIndex(cursor_3, "category");
                    final int pkIsActive_2 = app.matching.CategoryMatcher.columnIndex(cursor_3, "isActive");
                    final int pkCachedAt_2 = app.matching.CategoryMatcher.columnIndex(cursor_3, "cachedAt");
                    final ChannelEntity entityResult_3;
                    // moveToFirst reads only the first row; with 3 matching rows the other 2 are
                    // ignored, and with none the result is null rather than an exception.
                    if (cursor_3.moveToFirst()) {
                        final String entityId_2;
                        entityId_2 = cursor_3.getString(pkId_2);
                        final String entityName_2;
                        entityName_2 = cursor_3.getString(pkName_2);
                        final String entityLogoUrl_2;
                        if (cursor_3.isNull(pkLogoUrl_2)) {
                            entityLogoUrl_2 = null;
                        } else {
                            entityLogoUrl_2 = cursor_3.getString(pkLogoUrl_2);
                        }
                        final String entityStreamUrl_2;
                        entityStreamUrl_2 = cursor_3.getString(pkStreamUrl_2);
                        final String entityCategory_2;
                        entityCategory_2 = cursor_3.getString(pkCategory_2);
                        final boolean entityIsActive_2;
                        final int tmpIsActive_2;
                        tmpIsActive_2 = cursor_3.getInt(pkIsActive_2);
                        entityIsActive_2 = tmpIsActive_2 != 0;
                        final long entityCachedAt_2;
                        entityCachedAt_2 = cursor_3.getLong(pkCachedAt_2);
                        entityResult_3 = new ChannelEntity(entityId_2, entityName_2, entityLogoUrl_2, entityStreamUrl_2, entityCategory_2, entityIsActive_2, entityCachedAt_2);
                    } else {
                        // Callers using type 2 must handle a null result when the cursor is empty.
                        entityResult_3 = null;
                    }
                    result = entityResult_3;
                } finally {
                    cursor_3.close();
                    // Released after the cursor is closed and inside finally, so the query is
                    // freed even if reading a column throws; finalize() therefore skips this type.
                    query.release();
                }
                break;
            }
            // Builds the same channel list as type 0, but releases the query at the end of this
            // call instead of waiting for finalize().
            case 3: {
                final android.database.Cursor cursor_4 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    final int pkId_3 = app.matching.CategoryMatcher.columnIndex(cursor_4, "id");
                    final int pkName_3 = app.matching.CategoryMatcher.columnIndex(cursor_4, "name");
                    final int pkLogoUrl_3 = app.matching.CategoryMatcher.columnIndex(cursor_4, "logoUrl");
                    final int pkStreamUrl_3 = app.matching.CategoryMatcher.columnIndex(cursor_4, "streamUrl");
                    final int pkCategory_3 = app.matching.CategoryMatcher.columnIndex(cursor_4, "category");
                    final int pkIsActive_3 = app.matching.CategoryMatcher.columnIndex(cursor_4, "isActive");
                    final int pkCachedAt_3 = app.matching.CategoryMatcher.columnIndex(cursor_4, "cachedAt");
                    // An empty cursor again yields an empty, not null, list.
                    final List<ChannelEntity> entityResult_5 = new ArrayList<>(cursor_4.getCount());
                    while (cursor_4.moveToNext()) {
                        final ChannelEntity entityResult_6;
                        final String entityId_3;
                        entityId_3 = cursor_4.getString(pkId_3);
                        final String entityName_3;
                        entityName_3 = cursor_4.getString(pkName_3);
                        final String entityLogoUrl_3;
                        if (cursor_4.isNull(pkLogoUrl_3)) {
                            entityLogoUrl_3 = null;
                        } else {
                            entityLogoUrl_3 = cursor_4.getString(pkLogoUrl_3);
                        }
                        final String entityStreamUrl_3;
                        entityStreamUrl_3 = cursor_4.getString(pkStreamUrl_3);
                        final String entityCategory_3;
                        entityCategory_3 = cursor_4.getString(pkCategory_3);
                        final boolean entityIsActive_3;
                        final int tmpIsActive_3;
                        tmpIsActive_3 = cursor_4.getInt(pkIsActive_3);
                        entityIsActive_3 = tmpIsActive_3 != 0;
                        final long entityCachedAt_3;
                        entityCachedAt_3 = cursor_4.getLong(pkCachedAt_3);
                        entityResult_6 = new ChannelEntity(entityId_3, entityName_3, entityLogoUrl_3, entityStreamUrl_3, entityCategory_3, entityIsActive_3, entityCachedAt_3);
                        entityResult_5.add(entityResult_6);
                    }
                    result = entityResult_5;
                } finally {
                    cursor_4.close();
                    query.release();
                }
                break;
            }
            // Projection-only query: each row contributes the string in its first column, whatever
            // that column is called.
            case 4: {
                final android.database.Cursor cursor_5 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    // Sized from getCount like the entity lists; an empty cursor yields an empty
                    // list.
                    final List<String> entityResult_7 = new ArrayList<>(cursor_5.getCount());
                    while (cursor_5.moveToNext()) {
                        // Column index 0 is fixed, so the query must put the wanted value first in
                        // its SELECT list.
                        entityResult_7.add(cursor_5.getString(0));
                    }
                    result = entityResult_7;
                } finally {
                    cursor_5.close();
                    // Freed in finally together with the cursor, so no finalize() work remains for
                    // type 4.
                    query.release();
                }
                break;
            }
            // Channel-list mapping identical to type 3, including the release of the query in
            // finally.
            case 5: {
                final android.database.Cursor cursor_6 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    final int pkId_4 = app.matching.CategoryMatcher.columnIndex(cursor_6, "id");
                    final int pkName_4 = app.matching.CategoryMatcher.columnIndex(cursor_6, "name");
                    final int pkLogoUrl_4 = app.matching.CategoryMatcher.columnIndex(cursor_6, "logoUrl");
                    final int pkStreamUrl_4 = app.matching.CategoryMatcher.columnIndex(cursor_6, "streamUrl");
                    final int pkCategory_4 = app.matching.CategoryMatcher.columnIndex(cursor_6, "category");
                    final int pkIsActive_4 = app.matching.CategoryMatcher.columnIndex(cursor_6, "isActive");
                    final int pkCachedAt_4 = app.matching.CategoryMatcher.columnIndex(cursor_6, "cachedAt");
                    final List<ChannelEntity> entityResult_9 = new ArrayList<>(cursor_6.getCount());
                    while (cursor_6.moveToNext()) {
                        final ChannelEntity entityResult_10;
                        final String entityId_4;
                        entityId_4 = cursor_6.getString(pkId_4);
                        final String entityName_4;
                        entityName_4 = cursor_6.getString(pkName_4);
                        final String entityLogoUrl_4;
                        if (cursor_6.isNull(pkLogoUrl_4)) {
                            entityLogoUrl_4 = null;
                        } else {
                            entityLogoUrl_4 = cursor_6.getString(pkLogoUrl_4);
                        }
                        final String entityStreamUrl_4;
                        entityStreamUrl_4 = cursor_6.getString(pkStreamUrl_4);
                        final String entityCategory_4;
                        entityCategory_4 = cursor_6.getString(pkCategory_4);
                        final boolean entityIsActive_4;
                        final int tmpIsActive_4;
                        tmpIsActive_4 = cursor_6.getInt(pkIsActive_4);
                        entityIsActive_4 = tmpIsActive_4 != 0;
                        final long entityCachedAt_4;
                        entityCachedAt_4 = cursor_6.getLong(pkCachedAt_4);
                        entityResult_10 = new ChannelEntity(entityId_4, entityName_4, entityLogoUrl_4, entityStreamUrl_4, entityCategory_4, entityIsActive_4, entityCachedAt_4);
                        entityResult_9.add(entityResult_10);
                    }
                    result = entityResult_9;
                } finally {
                    cursor_6.close();
                    // Like type 3, the query is released after the cursor is closed.
                    query.release();
                }
                break;
            }
            // Program-guide list whose query, like those of types 0 and 1, stays open until
            // finalize().
            case 6: {
                final android.database.Cursor cursor_2 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    final int pkId_5 = app.matching.CategoryMatcher.columnIndex(cursor_2, "id");
                    // Program columns are also resolved by name, so channelId, startTime and
                    // endTime may sit anywhere in the result set.
                    final int pkChannelId = app.matching.CategoryMatcher.columnIndex(cursor_2, "channelId");
                    final int pkTitle = app.matching.CategoryMatcher.columnIndex(cursor_2, "title");
                    final int pkDescription = app.matching.CategoryMatcher.columnIndex(cursor_2, "description");
                    final int pkStartTime = app.matching.CategoryMatcher.columnIndex(cursor_2, "startTime");
                    final int pkEndTime = app.matching.CategoryMatcher.columnIndex(cursor_2, "endTime");
                    final int pkCategory_5 = app.matching.CategoryMatcher.columnIndex(cursor_2, "category");
                    final int pkCachedAt_5 = app.matching.CategoryMatcher.columnIndex(cursor_2, "cachedAt");
                    final List<EPGProgramEntity> entityResult_11 = new ArrayList<>(cursor_2.getCount());
                    while (cursor_2.moveToNext()) {
                        final EPGProgramEntity entityResult_12;
                        final String entityId_5;
                        entityId_5 = cursor_2.getString(pkId_5);
                        final String entityChannelId;
                        entityChannelId = cursor_2.getString(pkChannelId);
                        final String entityTitle;
                        entityTitle = cursor_2.getString(pkTitle);
                        final String entityDescription;
                        // description and category are the two program columns checked with
                        // isNull; the others are read directly.
                        if (cursor_2.isNull(pkDescription)) {
                            entityDescription = null;
                        } else {
                            entityDescription = cursor_2.getString(pkDescription);
                        }
                        final String entityStartTime;
                        // startTime and endTime are kept as the stored strings; nothing here
                        // parses them or checks that start comes before end.
                        entityStartTime = cursor_2.getString(pkStartTime);
                        final String entityEndTime;
                        entityEndTime = cursor_2.getString(pkEndTime);
                        final String entityCategory_5;
                        if (cursor_2.isNull(pkCategory_5)) {
                            entityCategory_5 = null;
                        } else {
                            entityCategory_5 = cursor_2.getString(pkCategory_5);
                        }
                        final long entityCachedAt_5;
                        entityCachedAt_5 = cursor_2.getLong(pkCachedAt_5);
                        // Every argument except cachedAt is a String, so the order must match the
                        // EPGProgramEntity constructor; a swap would compile and silently store,
                        // for example, the title as the channel id.
                        entityResult_12 = new EPGProgramEntity(entityId_5, entityChannelId, entityTitle, entityDescription, entityStartTime, entityEndTime, entityCategory_5, entityCachedAt_5);
                        entityResult_11.add(entityResult_12);
                    }
                    result = entityResult_11;
                } finally {
                    // Cursor closed, query kept for finalize().
                    cursor_2.close();
                }
                break;
            }
            // Single program lookup: returns the first row or null and releases the query in
            // finally.
            case 7: {
                final android.database.Cursor cursor_7 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    final int pkId_6 = app.matching.CategoryMatcher.columnIndex(cursor_7, "id");
                    final int pkChannelId_1 = app.matching.CategoryMatcher.columnIndex(cursor_7, "channelId");
                    final int pkTitle_1 = app.matching.CategoryMatcher.columnIndex(cursor_7, "title");
                    final int pkDescription_1 = app.matching.CategoryMatcher.columnIndex(cursor_7, "description");
                    final int pkStartTime_1 = app.matching.CategoryMatcher.columnIndex(cursor_7, "startTime");
                    final int pkEndTime_1 = app.matching.CategoryMatcher.columnIndex(cursor_7, "endTime");
                    final int pkCategory_6 = app.matching.CategoryMatcher.columnIndex(cursor_7, "category");
                    final int pkCachedAt_6 = app.matching.CategoryMatcher.columnIndex(cursor_7, "cachedAt");
                    final EPGProgramEntity entityResult_13;
                    // An empty cursor gives null; rows after the first are never read.
                    if (cursor_7.moveToFirst()) {
                        final String entityId_6;
                        entityId_6 = cursor_7.getString(pkId_6);
                        final String entityChannelId_1;
                        entityChannelId_1 = cursor_7.getString(pkChannelId_1);
                        final String entityTitle_1;
                        entityTitle_1 = cursor_7.getString(pkTitle_1);
                        final String entityDescription_1;
                        if (cursor_7.isNull(pkDescription_1)) {
                            entityDescription_1 = null;
                        } else {
                            entityDescription_1 = cursor_7.getString(pkDescription_1);
                        }
                        final String entityStartTime_1;
                        entityStartTime_1 = cursor_7.getString(pkStartTime_1);
                        final String entityEndTime_1;
                        entityEndTime_1 = cursor_7.getString(pkEndTime_1);
                        final String entityCategory_6;
                        if (cursor_7.isNull(pkCategory_6)) {
                            entityCategory_6 = null;
                        } else {
                            entityCategory_6 = cursor_7.getString(pkCategory_6);
                        }
                        final long entityCachedAt_6;
                        entityCachedAt_6 = cursor_7.getLong(pkCachedAt_6);
                        entityResult_13 = new EPGProgramEntity(entityId_6, entityChannelId_1, entityTitle_1, entityDescription_1, entityStartTime_1, entityEndTime_1, entityCategory_6, entityCachedAt_6);
                    } else {
                        entityResult_13 = null;
                    }
                    result = entityResult_13;
                } finally {
                    cursor_7.close();
                    // Released after the cursor is closed, even when mapping the row throws.
                    query.release();
                }
                break;
            }
            // Same single-program mapping and the same release in finally as type 7.
            case 8: {
                final android.database.Cursor cursor_8 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    final int pkId_7 = app.matching.CategoryMatcher.columnIndex(cursor_8, "id");
                    final int pkChannelId_2 = app.matching.CategoryMatcher.columnIndex(cursor_8, "channelId");
                    final int pkTitle_2 = app.matching.CategoryMatcher.columnIndex(cursor_8, "title");
                    final int pkDescription_2 = app.matching.CategoryMatcher.columnIndex(cursor_8, "description");
                    final int pkStartTime_2 = app.matching.CategoryMatcher.columnIndex(cursor_8, "startTime");
                    final int pkEndTime_2 = app.matching.CategoryMatcher.columnIndex(cursor_8, "endTime");
                    final int pkCategory_7 = app.matching.CategoryMatcher.columnIndex(cursor_8, "category");
                    final int pkCachedAt_7 = app.matching.CategoryMatcher.columnIndex(cursor_8, "cachedAt");
                    final EPGProgramEntity entityResult_14;
                    if (cursor_8.moveToFirst()) {
                        final String entityId_7;
                        entityId_7 = cursor_8.getString(pkId_7);
                        final String entityChannelId_2;
                        entityChannelId_2 = cursor_8.getString(pkChannelId_2);
                        final String entityTitle_2;
                        entityTitle_2 = cursor_8.getString(pkTitle_2);
                        final String entityDescription_2;
                        if (cursor_8.isNull(pkDescription_2)) {
                            entityDescription_2 = null;
                        } else {
                            entityDescription_2 = cursor_8.getString(pkDescription_2);
                        }
                        final String entityStartTime_2;
                        entityStartTime_2 = cursor_8.getString(pkStartTime_2);
                        final String entityEndTime_2;
                        entityEndTime_2 = cursor_8.getString(pkEndTime_2);
                        final String entityCategory_7;
                        if (cursor_8.isNull(pkCategory_7)) {
                            entityCategory_7 = null;
                        } else {
                            entityCategory_7 = cursor_8.getString(pkCategory_7);
                        }
                        final long entityCachedAt_7;
                        entityCachedAt_7 = cursor_8.getLong(pkCachedAt_7);
                        entityResult_14 = new EPGProgramEntity(entityId_7, entityChannelId_2, entityTitle_2, entityDescription_2, entityStartTime_2, entityEndTime_2, entityCategory_7, entityCachedAt_7);
                    } else {
                        entityResult_14 = null;
                    }
                    result = entityResult_14;
                } finally {
                    cursor_8.close();
                    // Because the release happens here, finalize() leaves type 8 alone.
                    query.release();
                }
                break;
            }
            // Program-guide list released at the end of the call, unlike type 6, whose query stays
            // open.
            case 9: {
                final android.database.Cursor cursor_9 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    final int pkId_8 = app.matching.CategoryMatcher.columnIndex(cursor_9, "id");
                    final int pkChannelId_3 = app.matching.CategoryMatcher.columnIndex(cursor_9, "channelId");
                    final int pkTitle_3 = app.matching.CategoryMatcher.columnIndex(cursor_9, "title");
                    final int pkDescription_3 = app.matching.CategoryMatcher.columnIndex(cursor_9, "description");
                    final int pkStartTime_3 = app.matching.CategoryMatcher.columnIndex(cursor_9, "startTime");
                    final int pkEndTime_3 = app.matching.CategoryMatcher.columnIndex(cursor_9, "endTime");
                    final int pkCategory_8 = app.matching.CategoryMatcher.columnIndex(cursor_9, "category");
                    final int pkCachedAt_8 = app.matching.CategoryMatcher.columnIndex(cursor_9, "cachedAt");
                    // Pre-sized from getCount; an empty result returns an empty list.
                    final List<EPGProgramEntity> entityResult_15 = new ArrayList<>(cursor_9.getCount());
                    while (cursor_9.moveToNext()) {
                        final EPGProgramEntity entityResult_16;
                        final String entityId_8;
                        entityId_8 = cursor_9.getString(pkId_8);
                        final String entityChannelId_3;
                        entityChannelId_3 = cursor_9.getString(pkChannelId_3);
                        final String entityTitle_3;
                        entityTitle_3 = cursor_9.getString(pkTitle_3);
                        final String entityDescription_3;
                        if (cursor_9.isNull(pkDescription_3)) {
                            entityDescription_3 = null;
                        } else {
                            entityDescription_3 = cursor_9.getString(pkDescription_3);
                        }
                        final String entityStartTime_3;
                        entityStartTime_3 = cursor_9.getString(pkStartTime_3);
                        final String entityEndTime_3;
                        entityEndTime_3 = cursor_9.getString(pkEndTime_3);
                        final String entityCategory_8;
                        if (cursor_9.isNull(pkCategory_8)) {
                            entityCategory_8 = null;
                        } else {
                            entityCategory_8 = cursor_9.getString(pkCategory_8);
                        }
                        final long entityCachedAt_8;
                        entityCachedAt_8 = cursor_9.getLong(pkCachedAt_8);
                        entityResult_16 = new EPGProgramEntity(entityId_8, entityChannelId_3, entityTitle_3, entityDescription_3, entityStartTime_3, entityEndTime_3, entityCategory_8, entityCachedAt_8);
                        entityResult_15.add(entityResult_16);
                    }
                    result = entityResult_15;
                } finally {
                    cursor_9.close();
                    query.release();
                }
                break;
            }
            // Handles every queryType other than 0 to 9, for example 10 or -1, by building a
            // program-guide list and releasing the query.
            default: {
                final android.database.Cursor cursor_10 = app.storage.DatabaseOpener.query(this.dao.database, this.query);
                try {
                    final int pkId_9 = app.matching.CategoryMatcher.columnIndex(cursor_10, "id");
                    final int pkChannelId_4 = app.matching.CategoryMatcher.columnIndex(cursor_10, "channelId");
                    final int pkTitle_4 = app.matching.CategoryMatcher.columnIndex(cursor_10, "title");
                    final int pkDescription_4 = app.matching.CategoryMatcher.columnIndex(cursor_10, "description");
                    final int pkStartTime_4 = app.matching.CategoryMatcher.columnIndex(cursor_10, "startTime");
                    final int pkEndTime_4 = app.matching.CategoryMatcher.columnIndex(cursor_10, "endTime");
                    final int pkCategory_9 = app.matching.CategoryMatcher.columnIndex(cursor_10, "category");
                    final int pkCachedAt_9 = app.matching.CategoryMatcher.columnIndex(cursor_10, "cachedAt");
                    final List<EPGProgramEntity> entityResult_17 = new ArrayList<>(cursor_10.getCount());
                    while (cursor_10.moveToNext()) {
                        final EPGProgramEntity entityResult_18;
                        final String entityId_9;
                        entityId_9 = cursor_10.getString(pkId_9);
                        final String entityChannelId_4;
                        entityChannelId_4 = cursor_10.getString(pkChannelId_4);
                        final String entityTitle_4;
                        entityTitle_4 = cursor_10.getString(pkTitle_4);
                        final String entityDescription_4;
                        if (cursor_10.isNull(pkDescription_4)) {
                            entityDescription_4 = null;
                        } else {
                            entityDescription_4 = cursor_10.getString(pkDescription_4);
                        }
                        final String entityStartTime_4;
                        entityStartTime_4 = cursor_10.getString(pkStartTime_4);
                        final String entityEndTime_4;
                        entityEndTime_4 = cursor_10.getString(pkEndTime_4);
                        final String entityCategory_9;
                        if (cursor_10.isNull(pkCategory_9)) {
                            entityCategory_9 = null;
                        } else {
                            entityCategory_9 = cursor_10.getString(pkCategory_9);
                        }
                        final long entityCachedAt_9;
                        entityCachedAt_9 = cursor_10.getLong(pkCachedAt_9);
                        entityResult_18 = new EPGProgramEntity(entityId_9, entityChannelId_4, entityTitle_4, entityDescription_4, entityStartTime_4, entityEndTime_4, entityCategory_9, entityCachedAt_9);
                        entityResult_17.add(entityResult_18);
                    }
                    result = entityResult_17;
                } finally {
                    cursor_10.close();
                    // Freed here, so finalize() only runs the inherited finalizer for these types.
                    query.release();
                }
                break;
            }
        }
        // Reached only when the chosen branch finished without throwing.
        return result;
    }

    // Queries 0, 1 and 6 may run repeatedly, so their query is released only when this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Types 0, 1 and 6 release the query here because call() did not; these three branches do
        // not go on to super.finalize().
        switch (this.queryType) {
            case 0: {
                query.release();
                break;
            }
            case 1: {
                query.release();
                break;
            }
            case 6: {
                query.release();
                break;
            }
            // Every other type already released its query in call(), so only the superclass
            // finalizer runs.
            default: {
                super.finalize();
                break;
            }
        }
    }
}

/*
 * Implements the content DAO over one database instance. Every write builds a task object around
 * this DAO and passes it, with the caller's continuation, to androidx.room.a_2.c. List reads that
 * return W3.d_2 pass a_2.a the names of the tables their SQL reads, plus a query task. Single-shot
 * reads build a bound SqlQuery and pass it to a_2.b with a new CancellationSignal. The adapters
 * and statements are built once in the constructor and are public final. The task objects that
 * receive this DAO can therefore reach them. SqlQuery.create takes the count of ? placeholders
 * first, and bindString indexes start at 1.
 */
package app.channel.dao;

import android.os.CancellationSignal;

import app.invalidation.SqlQuery;

import com.selvemex.tv.data.local.dao.ContentDao;
import com.selvemex.tv.data.local.database.IPTVDatabase_Impl;
import com.selvemex.tv.data.local.entity.CategoryEntity;
import com.selvemex.tv.data.local.entity.ContentConverters;
import com.selvemex.tv.data.local.entity.ContentEntity;
import com.selvemex.tv.data.local.entity.FavoriteEntity;
import com.selvemex.tv.data.local.entity.WatchHistoryEntity;

import java.util.List;

public final class ContentDaoImpl implements ContentDao {
    /**
     * The same instance is given to every adapter and statement below and to every a_2 call.
     * Everything this DAO does goes through one database.
     */
    public final IPTVDatabase_Impl database;

    /**
     * This is the only adapter whose constructor gets this DAO as well as the database. The
     * MultiEntityInsertAdapter fields get only the database and a number.
     */
    public final ContentInsertAdapter contentInsertAdapter;
    public final MultiEntityInsertAdapter categoryEntityAdapter;
    public final MultiEntityInsertAdapter contentEntityAdapter;
    public final MultiEntityInsertAdapter favoriteEntityAdapter;
    /**
     * Created at field initialization, one per DAO, before the constructor body runs.
     */
    public final ContentConverters converters = new ContentConverters();
    /**
     * The delete adapters number their tables apart from the insert adapters. The same number
     * therefore names different tables: 2 is categories for an insert adapter but content for a
     * delete adapter.
     */
    public final DeleteOrUpdateStatement categoryDeleteAdapter;
    public final DeleteOrUpdateStatement contentDeleteAdapter;
    public final DeleteOrUpdateStatement favoriteDeleteAdapter;
    public final DeleteOrUpdateStatement watchHistoryDeleteAdapter;
    /**
     * The statement numbers 6 to 13 are each used once. clearContentStatement takes 13 rather than
     * following the declaration order, so read the constructor to match a field to its number.
     */
    public final DatabaseStatement clearContentStatement;
    public final DatabaseStatement clearCategoriesStatement;
    public final DatabaseStatement clearFavoritesStatement;
    public final DatabaseStatement clearWatchHistoryStatement;
    public final DatabaseStatement deleteOldContentStatement;
    public final DatabaseStatement deleteOldWatchHistoryStatement;
    public final DatabaseStatement deleteFavoriteByContentIdStatement;
    public final DatabaseStatement deleteWatchHistoryByContentIdStatement;

    public ContentDaoImpl(IPTVDatabase_Impl iPTVDatabase_Impl) {
        this.database = iPTVDatabase_Impl;
        this.contentInsertAdapter = new ContentInsertAdapter(this, iPTVDatabase_Impl);
        // The numbers pick the table inside each adapter. Inserts: 2 categories, 3 favorites (the
        // field named contentEntityAdapter), 4 watch history (favoriteEntityAdapter). Deletes: 2
        // content, 3 categories, 4 favorites, 5 watch history.
        this.categoryEntityAdapter = new MultiEntityInsertAdapter(iPTVDatabase_Impl, 2);
        this.contentEntityAdapter = new MultiEntityInsertAdapter(iPTVDatabase_Impl, 3);
        this.favoriteEntityAdapter = new MultiEntityInsertAdapter(iPTVDatabase_Impl, 4);
        this.categoryDeleteAdapter = new DeleteOrUpdateStatement(iPTVDatabase_Impl, 3);
        this.contentDeleteAdapter = new DeleteOrUpdateStatement(iPTVDatabase_Impl, 2);
        this.favoriteDeleteAdapter = new DeleteOrUpdateStatement(iPTVDatabase_Impl, 4);
        this.watchHistoryDeleteAdapter = new DeleteOrUpdateStatement(iPTVDatabase_Impl, 5);
        this.clearContentStatement = new DatabaseStatement(iPTVDatabase_Impl, 13);
        this.clearCategoriesStatement = new DatabaseStatement(iPTVDatabase_Impl, 6);
        this.clearFavoritesStatement = new DatabaseStatement(iPTVDatabase_Impl, 7);
        this.clearWatchHistoryStatement = new DatabaseStatement(iPTVDatabase_Impl, 8);
        this.deleteOldContentStatement = new DatabaseStatement(iPTVDatabase_Impl, 9);
        this.deleteOldWatchHistoryStatement = new DatabaseStatement(iPTVDatabase_Impl, 10);
        this.deleteFavoriteByContentIdStatement = new DatabaseStatement(iPTVDatabase_Impl, 11);
        this.deleteWatchHistoryByContentIdStatement = new DatabaseStatement(iPTVDatabase_Impl, 12);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object clearAllCategories(kotlin.coroutines.Continuation continuation) {
        // The ClearTablesTask codes across the four clear methods are 0 content, 1 categories, 2
        // favorites and 3 watch history. This differs from the order of the clear statement
        // fields.
        return androidx.room.a_2.c(this.database, new ClearTablesTask(this, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object clearAllContent(kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new ClearTablesTask(this, 0), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object clearAllFavorites(kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new ClearTablesTask(this, 2), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object clearAllWatchHistory(kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new ClearTablesTask(this, 3), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object deleteCategory(final CategoryEntity categoryEntity, kotlin.coroutines.Continuation continuation) {
        // The final argument is 1 here and 0 in insertCategory. The same pairing of 0 for insert
        // and 1 for delete is used with ContentDeleteTask, FavoriteWriteTask and
        // WatchHistoryWriteTask.
        return androidx.room.a_2.c(this.database, new CategoryWriteTask(this, categoryEntity, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object deleteContent(final ContentEntity contentEntity, kotlin.coroutines.Continuation continuation) {
        // Despite its name, ContentDeleteTask also serves insertContent, with 0. Only the final
        // argument tells the two calls apart.
        return androidx.room.a_2.c(this.database, new ContentDeleteTask(this, contentEntity, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object deleteFavorite(final FavoriteEntity favoriteEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new FavoriteWriteTask(this, favoriteEntity, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object deleteFavoriteByContentId(final String contentId, kotlin.coroutines.Continuation continuation) {
        // DeleteContentCallable takes 0 here and 1 in deleteWatchHistoryByContentId. The content
        // id goes to the task unbound; no SqlQuery is built in this method.
        return androidx.room.a_2.c(this.database, new DeleteContentCallable(this, contentId, 0), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object deleteOldContent(final long timestamp, kotlin.coroutines.Continuation continuation) {
        // DeleteOldRowsTask takes 0 for content and 1 for watch history. The timestamp is passed
        // through unchanged.
        return androidx.room.a_2.c(this.database, new DeleteOldRowsTask(this, timestamp, 0), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object deleteOldWatchHistory(final long timestamp, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new DeleteOldRowsTask(this, timestamp, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object deleteWatchHistory(final WatchHistoryEntity watchHistoryEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new WatchHistoryWriteTask(this, watchHistoryEntity, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object deleteWatchHistoryByContentId(final String contentId, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new DeleteContentCallable(this, contentId, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final W3.d_2 getAllCategories() {
        // Categories are the only list sorted by name, ascending. The other three list reads sort
        // descending on a time column.
        return androidx.room.a_2.a(this.database, new String[]{"categories"}, new EntityQueryCallable2(this, SqlQuery.create(0, "SELECT * FROM categories ORDER BY name ASC"), 4));
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final W3.d_2 getAllContent() {
        return androidx.room.a_2.a(this.database, new String[]{"content"}, new EntityQueryCallable2(this, SqlQuery.create(0, "SELECT * FROM content ORDER BY cachedAt DESC"), 0));
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final W3.d_2 getAllFavorites() {
        return androidx.room.a_2.a(this.database, new String[]{"favorites"}, new EntityQueryCallable2(this, SqlQuery.create(0, "SELECT * FROM favorites ORDER BY addedAt DESC"), 7));
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final W3.d_2 getAllWatchHistory() {
        return androidx.room.a_2.a(this.database, new String[]{"watch_history"}, new EntityQueryCallable2(this, SqlQuery.create(0, "SELECT * FROM watch_history ORDER BY watchedAt DESC"), 10));
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object getCategoryById(final String id, kotlin.coroutines.Continuation continuation) throws Exception {
        // A new query is built and bound on every call. Two concurrent lookups therefore never
        // share bound arguments.
        final SqlQuery create = SqlQuery.create(1, "SELECT * FROM categories WHERE id = ?");
        create.bindString(1, id);
        return androidx.room.a_2.b(this.database, new CancellationSignal(), new EntityQueryCallable2(this, create, 5), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object getContentById(final String id, kotlin.coroutines.Continuation continuation) throws Exception {
        final SqlQuery create = SqlQuery.create(1, "SELECT * FROM content WHERE id = ?");
        create.bindString(1, id);
        return androidx.room.a_2.b(this.database, new CancellationSignal(), new EntityQueryCallable2(this, create, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object getContentByType(final String type, kotlin.coroutines.Continuation continuation) throws Exception {
        // Filters on an exact type match and keeps the same cachedAt descending order as
        // getAllContent.
        final SqlQuery create = SqlQuery.create(1, "SELECT * FROM content WHERE type = ? ORDER BY cachedAt DESC");
        create.bindString(1, type);
        return androidx.room.a_2.b(this.database, new CancellationSignal(), new EntityQueryCallable2(this, create, 2), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final W3.d_2 getContinueWatchingContent() {
        // Both joined tables are listed because the result depends on each of them. The progress
        // bounds are exclusive. For example, 0.5 is kept, while 0.005, exactly 0.01, exactly 0.95
        // and 0.97 are dropped. A content row with several watch_history rows in range comes back
        // once per such row. Content with no watch_history row never appears.
        return androidx.room.a_2.a(this.database, new String[]{"content", "watch_history"}, new EntityQueryCallable2(this, SqlQuery.create(0, "\n        SELECT c.* FROM content c \n        INNER JOIN watch_history w ON c.id = w.contentId \n        WHERE w.progress > 0.01 AND w.progress < 0.95\n        ORDER BY w.watchedAt DESC\n    "), 9));
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object getFavorite(final String contentId, kotlin.coroutines.Continuation continuation) throws Exception {
        // Looks up by contentId, not by the favorite's own key. This is the same column the join
        // in getFavoriteContent matches on.
        final SqlQuery create = SqlQuery.create(1, "SELECT * FROM favorites WHERE contentId = ?");
        create.bindString(1, contentId);
        return androidx.room.a_2.b(this.database, new CancellationSignal(), new EntityQueryCallable2(this, create, 8), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final W3.d_2 getFavoriteContent() {
        // Only content that has a favorites row is returned, newest addedAt first. Favorites whose
        // contentId matches no content row are dropped by the inner join.
        return androidx.room.a_2.a(this.database, new String[]{"content", "favorites"}, new EntityQueryCallable2(this, SqlQuery.create(0, "\n        SELECT c.* FROM content c \n        INNER JOIN favorites f ON c.id = f.contentId \n        ORDER BY f.addedAt DESC\n    "), 6));
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object getWatchHistory(final String contentId, kotlin.coroutines.Continuation continuation) throws Exception {
        final SqlQuery create = SqlQuery.create(1, "SELECT * FROM watch_history WHERE contentId = ?");
        create.bindString(1, contentId);
        return androidx.room.a_2.b(this.database, new CancellationSignal(), new EntityQueryCallable2(this, create, 11), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object insertAllCategories(List list, kotlin.coroutines.Continuation continuation) {
        // ChannelListWriteTask takes 1 for categories and 0 for content. The raw List is passed
        // untyped, so its element type is not checked here.
        return androidx.room.a_2.c(this.database, new ChannelListWriteTask(this, list, 1), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object insertAllContent(List list, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new ChannelListWriteTask(this, list, 0), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object insertCategory(final CategoryEntity categoryEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new CategoryWriteTask(this, categoryEntity, 0), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object insertContent(final ContentEntity contentEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new ContentDeleteTask(this, contentEntity, 0), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object insertFavorite(final FavoriteEntity favoriteEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new FavoriteWriteTask(this, favoriteEntity, 0), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object insertWatchHistory(final WatchHistoryEntity watchHistoryEntity, kotlin.coroutines.Continuation continuation) {
        return androidx.room.a_2.c(this.database, new WatchHistoryWriteTask(this, watchHistoryEntity, 0), continuation);
    }

    @Override // com.selvemex.tv.data.local.dao.ContentDao
    public final Object searchContent(final String query, kotlin.coroutines.Continuation continuation) throws Exception {
        // The same text is bound to both placeholders. The match is a case-insensitive substring
        // test on title or description. For example, "News" matches the title "Evening news".
        // IFNULL turns a NULL description into '', so the OR never meets NULL from that side. An
        // empty query gives the pattern '%%', which matches every row. A % or _ typed in the query
        // still acts as a LIKE wildcard. SQLite's built-in LOWER folds only ASCII letters.
        final SqlQuery create = SqlQuery.create(2, "SELECT * FROM content WHERE LOWER(title) LIKE '%' || LOWER(?) || '%' OR LOWER(IFNULL(description, '')) LIKE '%' || LOWER(?) || '%'");
        create.bindString(1, query);
        create.bindString(2, query);
        return androidx.room.a_2.b(this.database, new CancellationSignal(), new EntityQueryCallable2(this, create, 3), continuation);
    }
}

/*
 * Storage contract for catalog content, categories, favorites and watch history, written as Kotlin
 * suspend functions that Java sees with a trailing Continuation and an Object result. Reads come
 * either as one-shot suspend lookups by id, type or query, or as Flow streams; writes cover single
 * and bulk inserts, entity deletes and whole-table clears.
 */
package com.selvemex.tv.data.local.dao;

import kotlinx.coroutines.flow.Flow;

import com.selvemex.tv.data.local.entity.CategoryEntity;
import com.selvemex.tv.data.local.entity.ContentEntity;
import com.selvemex.tv.data.local.entity.FavoriteEntity;
import com.selvemex.tv.data.local.entity.WatchHistoryEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ContentDao {
    Object clearAllCategories(Continuation<? super Unit> continuation);

    Object clearAllContent(Continuation<? super Unit> continuation);

    Object clearAllFavorites(Continuation<? super Unit> continuation);

    Object clearAllWatchHistory(Continuation<? super Unit> continuation);

    Object deleteCategory(CategoryEntity category, Continuation<? super Unit> continuation);

    Object deleteContent(ContentEntity content, Continuation<? super Unit> continuation);

    Object deleteFavorite(FavoriteEntity favorite, Continuation<? super Unit> continuation);

    /**
     * Favorites and watch history can each be removed by entity or by content id alone, so a
     * caller without the stored entity can still delete it.
     */
    Object deleteFavoriteByContentId(String contentId, Continuation<? super Unit> continuation);

    /**
     * Content and watch history are pruned by a long timestamp; favorites and categories have no
     * age-based delete.
     */
    Object deleteOldContent(long timestamp, Continuation<? super Unit> continuation);

    Object deleteOldWatchHistory(long timestamp, Continuation<? super Unit> continuation);

    Object deleteWatchHistory(WatchHistoryEntity watchHistory, Continuation<? super Unit> continuation);

    Object deleteWatchHistoryByContentId(String contentId, Continuation<? super Unit> continuation);

    /**
     * Only the category stream keeps its element type; the other Flow methods here are raw, so
     * callers must know what each one emits.
     */
    Flow<List<CategoryEntity>> getAllCategories();

    Flow getAllContent();

    Flow getAllFavorites();

    Flow getAllWatchHistory();

    Object getCategoryById(String categoryId, Continuation<? super CategoryEntity> continuation) throws Exception;

    Object getContentById(String contentId, Continuation<? super ContentEntity> continuation) throws Exception;

    Object getContentByType(String type, Continuation<? super List<ContentEntity>> continuation) throws Exception;

    Flow getContinueWatchingContent();

    /**
     * Looks up one favorite by content id; getFavoriteContent instead streams favorites as a Flow.
     */
    Object getFavorite(String contentId, Continuation<? super FavoriteEntity> continuation) throws Exception;

    Flow getFavoriteContent();

    Object getWatchHistory(String contentId, Continuation<? super WatchHistoryEntity> continuation)
            throws Exception;

    Object insertAllCategories(List<CategoryEntity> categories, Continuation<? super Unit> continuation);

    Object insertAllContent(List<ContentEntity> contents, Continuation<? super Unit> continuation);

    Object insertCategory(CategoryEntity category, Continuation<? super Unit> continuation);

    Object insertContent(ContentEntity content, Continuation<? super Unit> continuation);

    Object insertFavorite(FavoriteEntity favorite, Continuation<? super Unit> continuation);

    Object insertWatchHistory(WatchHistoryEntity watchHistory, Continuation<? super Unit> continuation);

    Object searchContent(String query, Continuation<? super List<ContentEntity>> continuation) throws Exception;
}

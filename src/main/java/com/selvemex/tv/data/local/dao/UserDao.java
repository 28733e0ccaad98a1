/*
 * Storage for the user profile: whole-entity insert, update and delete, plus per-setting suspend
 * updates keyed by user id.
 */
package com.selvemex.tv.data.local.dao;

import kotlinx.coroutines.flow.Flow;

import com.selvemex.tv.data.local.entity.UserEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface UserDao {
    Object clearUserProfile(Continuation<? super Unit> continuation);

    Object deleteUser(UserEntity user, Continuation<? super Unit> continuation);

    Object getUserById(String userId, Continuation<? super UserEntity> continuation) throws Exception;

    /**
     * Takes no id, unlike getUserById, and streams a single UserEntity rather than a list.
     */
    Flow<UserEntity> getUserProfile();

    Object insertUser(UserEntity user, Continuation<? super Unit> continuation);

    /**
     * Each setting update changes one field by user id; updateLastModified is a separate call, so
     * a setting change passes no timestamp of its own.
     */
    Object updateAutoplay(String userId, boolean autoplay, Continuation<? super Unit> continuation);

    Object updateLanguage(String userId, String language, Continuation<? super Unit> continuation);

    Object updateLastModified(String userId, long timestamp, Continuation<? super Unit> continuation);

    Object updateQuality(String userId, String quality, Continuation<? super Unit> continuation);

    Object updateSubtitles(String userId, boolean subtitles, Continuation<? super Unit> continuation);

    Object updateUser(UserEntity user, Continuation<? super Unit> continuation);
}

/*
 * Implements the user profile DAO by wrapping each operation in a callable and handing it to
 * CoroutinesRoom on the one database passed in. Statements and adapters are built once in the
 * constructor and shared by every call, and the callables read them back through the public
 * fields. Writes run with the transaction flag set and the id lookup runs as a cancellable
 * one-shot read. The profile flow re-runs its query whenever user_profile changes.
 */
package app.channel.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import app.invalidation.RoomSQLiteQuery;

import com.selvemex.tv.data.local.dao.UserDao;
import com.selvemex.tv.data.local.database.IPTVDatabase_Impl;
import com.selvemex.tv.data.local.entity.UserEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * User DAO Implementation
 */
public final class UserDaoImpl implements UserDao {
    /**
     * All callables created here share this database; each begins and ends its own transaction on
     * it.
     */
    public final IPTVDatabase_Impl database;
    public final MultiEntityInsertAdapter __insertAdapterOfUserEntity;
    public final DeleteOrUpdateStatement __deleteAdapterOfUserEntity;
    public final DeleteOrUpdateStatement __updateAdapterOfUserEntity;
    public final DatabaseStatement __preparedStmtOfClearUser;
    public final DatabaseStatement __preparedStmtOfUpdateLanguage;
    public final DatabaseStatement __preparedStmtOfUpdateAutoplay;
    public final DatabaseStatement __preparedStmtOfUpdateQuality;
    public final DatabaseStatement __preparedStmtOfUpdateSubtitles;
    public final DatabaseStatement __preparedStmtOfUpdateLastModified;
    
    public UserDaoImpl(IPTVDatabase_Impl database) {
        super();
        this.database = database;
        // The integer arguments select which variant each helper builds. The prepared statements
        // use DatabaseStatement indices 16 to 21: clear the table, then set language, autoplay,
        // quality, subtitles and lastUpdated.
        __insertAdapterOfUserEntity = new MultiEntityInsertAdapter(database, 6);
        __deleteAdapterOfUserEntity = new DeleteOrUpdateStatement(database, 6);
        __updateAdapterOfUserEntity = new DeleteOrUpdateStatement(database, 7);
        __preparedStmtOfClearUser = new DatabaseStatement(database, 16);
        __preparedStmtOfUpdateLanguage = new DatabaseStatement(database, 17);
        __preparedStmtOfUpdateAutoplay = new DatabaseStatement(database, 18);
        __preparedStmtOfUpdateQuality = new DatabaseStatement(database, 19);
        __preparedStmtOfUpdateSubtitles = new DatabaseStatement(database, 20);
        __preparedStmtOfUpdateLastModified = new DatabaseStatement(database, 21);
    }

    @Override
    public final Object clearUserProfile(Continuation continuation) {
        // Kind 2 is neither 0 nor 1, so ExecuteStatementCallable casts this DAO and runs the clear
        // statement at index 16.
        ExecuteStatementCallable callable = new ExecuteStatementCallable(this, 2);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteUser(UserEntity user, Continuation continuation) {
        // Insert, delete and update all use UserWriteTask and differ only in the kind they pass:
        // 0, 1 and 2.
        UserWriteTask callable = new UserWriteTask(this, user, 1);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object getUserById(String userId, Continuation continuation) throws Exception {
        // The query is acquired with one argument slot for the id; kind 1 makes GetUserCallable
        // release it after the single read.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM user_profile WHERE id = ?");
        _statement.bindString(1, userId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        GetUserCallable callable = new GetUserCallable(this, _statement, 1);
        // The false flag runs the read outside a transaction, and the signal lets coroutine
        // cancellation stop the query.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Flow getUserProfile() {
        // The query has no arguments and LIMIT 1, so the flow emits the first stored profile, or
        // null when the table is empty.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(0, "SELECT * FROM user_profile LIMIT 1");
        // Only changes to this table invalidate the flow; writes through updateLanguage and the
        // other setters trigger a fresh emission.
        String[] tableNames = {"user_profile"};
        GetUserCallable callable = new GetUserCallable(this, _statement, 0);
        // Kind 0 keeps the query alive for the repeated runs of the flow.
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    @Override
    public final Object insertUser(UserEntity user, Continuation continuation) {
        UserWriteTask callable = new UserWriteTask(this, user, 0);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateAutoplay(String userId, boolean enabled, Continuation continuation) {
        UpdateUserBooleanCallable callable = new UpdateUserBooleanCallable(this, enabled, userId, 0);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateLanguage(String userId, String language, Continuation continuation) {
        UpdateUserStringCallable callable = new UpdateUserStringCallable(this, language, userId, 0);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateLastModified(String userId, long timestamp, Continuation continuation) {
        UpdateLastModifiedCallable callable = new UpdateLastModifiedCallable(this, timestamp, userId);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateQuality(String userId, String quality, Continuation continuation) {
        // Kind 1 selects the quality statement, whereas updateLanguage passes 0 for the language
        // statement.
        UpdateUserStringCallable callable = new UpdateUserStringCallable(this, quality, userId, 1);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateSubtitles(String userId, boolean enabled, Continuation continuation) {
        UpdateUserBooleanCallable callable = new UpdateUserBooleanCallable(this, enabled, userId, 1);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateUser(UserEntity user, Continuation continuation) {
        UserWriteTask callable = new UserWriteTask(this, user, 2);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}

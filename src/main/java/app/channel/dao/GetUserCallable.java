/*
 * Maps a user_profile query result to one UserEntity or null, for both one-shot lookups and an
 * observed flow. call() runs the stored query on the DAO's database, looks up each column index by
 * name, reads the first row field by field, and closes the cursor. Who releases the query depends
 * on kind. Kinds other than 0, such as kind 1 from getUserById, release it after the read. Kind 0,
 * from getUserProfile, keeps it alive across re-runs and releases it only in finalize.
 */
package app.channel.dao;

import android.database.Cursor;

import app.invalidation.RoomSQLiteQuery;

import com.selvemex.tv.data.local.entity.UserEntity;

import java.util.concurrent.Callable;

import storage.DatabaseOpener;
import util.CategoryMatcher;

/**
 * Reads the first user row of a query. Kind 0 backs the profile flow and releases its query on
 * finalize; any other kind releases the query after the read.
 */
public final class GetUserCallable implements Callable<UserEntity> {
    public final int kind;
    /**
     * This callable owns the query from construction on. Releasing it elsewhere would leave a
     * later call() running a released query.
     */
    public final RoomSQLiteQuery $_statement;
    public final UserDaoImpl dao;
    
    public GetUserCallable(UserDaoImpl dao, RoomSQLiteQuery $_statement, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.$_statement = $_statement;
    }
    
    @Override()
    public UserEntity call() {
        final Cursor _cursor = DatabaseOpener.query(dao.database, $_statement);
        try {
            // Indices are resolved once by column name, so the reads below do not depend on the
            // column order that SELECT * produces.
            final int _cursorIndexOfId = CategoryMatcher.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CategoryMatcher.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfEmail = CategoryMatcher.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfDisplayName = CategoryMatcher.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfAvatarUrl = CategoryMatcher.getColumnIndexOrThrow(_cursor, "avatarUrl");
            final int _cursorIndexOfIsActive = CategoryMatcher.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfCreatedAt = CategoryMatcher.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfLastLoginAt = CategoryMatcher.getColumnIndexOrThrow(_cursor, "lastLoginAt");
            final int _cursorIndexOfPreferences = CategoryMatcher.getColumnIndexOrThrow(_cursor, "preferences");
            final int _cursorIndexOfLanguage = CategoryMatcher.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfAutoplay = CategoryMatcher.getColumnIndexOrThrow(_cursor, "autoplay");
            final int _cursorIndexOfQuality = CategoryMatcher.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfSubtitles = CategoryMatcher.getColumnIndexOrThrow(_cursor, "subtitles");
            final int _cursorIndexOfLastUpdated = CategoryMatcher.getColumnIndexOrThrow(_cursor, "lastUpdated");
            final UserEntity _result;
            // Only the first row is read. A query that matches nothing returns null, for example
            // getUserById with an unknown id.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                // id and username are read without a null check, unlike the optional text columns
                // below.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null;
                } else {
                    _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                // Booleans are stored as integers, and any non-zero value reads as true: 1 or 2
                // give true, 0 gives false.
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                // A boxed Long is used so that a NULL lastLoginAt stays null instead of becoming
                // 0.
                final Long _tmpLastLoginAt;
                if (_cursor.isNull(_cursorIndexOfLastLoginAt)) {
                    _tmpLastLoginAt = null;
                } else {
                    _tmpLastLoginAt = _cursor.getLong(_cursorIndexOfLastLoginAt);
                }
                final String _tmpPreferences;
                if (_cursor.isNull(_cursorIndexOfPreferences)) {
                    _tmpPreferences = null;
                } else {
                    _tmpPreferences = _cursor.getString(_cursorIndexOfPreferences);
                }
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final boolean _tmpAutoplay;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAutoplay);
                _tmpAutoplay = _tmp_1 != 0;
                final String _tmpQuality;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmpQuality = null;
                } else {
                    _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                }
                final boolean _tmpSubtitles;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSubtitles);
                _tmpSubtitles = _tmp_2 != 0;
                final long _tmpLastUpdated;
                _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                // Arguments are passed by position in UserEntity's constructor order. Reordering
                // either side would silently swap fields of the same type, such as email and
                // displayName.
                _result = new UserEntity(_tmpId, _tmpUsername, _tmpEmail, _tmpDisplayName, _tmpAvatarUrl, _tmpIsActive, _tmpCreatedAt, _tmpLastLoginAt, _tmpPreferences, _tmpLanguage, _tmpAutoplay, _tmpQuality, _tmpSubtitles, _tmpLastUpdated);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed on every exit, including when a column lookup or a read throws.
            _cursor.close();
            // Kind 0 skips the release because the flow runs this same callable again on each
            // user_profile change and needs the bound query every time.
            if (kind != 0) {
                $_statement.release();
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // This runs when the flow's callable is garbage-collected, so kind 0 frees its query here
        // once. Other kinds already released it in call() and only defer to Object.finalize.
        switch (kind) {
            case 0:
                $_statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

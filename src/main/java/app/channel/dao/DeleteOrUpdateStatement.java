/*
 * Gives one H1.d_2 subclass eight behaviours chosen by mode: c() returns the SQL and e() passes
 * the values that SQL needs, so the two switches must stay in step. Modes 0 to 6 each delete from
 * one table using a single value from the entity, and any other mode rewrites a whole user_profile
 * row. The object passed to e() must be the mode's entity type, since every case casts it, and a
 * mismatch throws ClassCastException. ChannelDaoImpl builds it with modes 0 and 1.
 */
package app.channel.dao;

import app.database.SupportStatement;
import com.selvemex.tv.data.local.database.IPTVDatabase;
import com.selvemex.tv.data.local.entity.CategoryEntity;
import com.selvemex.tv.data.local.entity.ChannelEntity;
import com.selvemex.tv.data.local.entity.ContentEntity;
import com.selvemex.tv.data.local.entity.EPGProgramEntity;
import com.selvemex.tv.data.local.entity.FavoriteEntity;
import com.selvemex.tv.data.local.entity.UserEntity;
import com.selvemex.tv.data.local.entity.WatchHistoryEntity;

public final class DeleteOrUpdateStatement extends H1.d_2 {
    // 0-6 delete one row of a table by its key, any other value updates the user profile
    public final int mode;

    public DeleteOrUpdateStatement(IPTVDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String c() {
        // Modes 4 and 5 match on contentId rather than id, so one call removes every favorites or
        // watch_history row with that contentId.
        switch (this.mode) {
            case 0:
                return "DELETE FROM `channels` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `epg_programs` WHERE `id` = ?";
            case 2:
                return "DELETE FROM `content` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `categories` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `favorites` WHERE `contentId` = ?";
            case 5:
                return "DELETE FROM `watch_history` WHERE `contentId` = ?";
            case 6:
                return "DELETE FROM `user_profile` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT stops this statement and undoes its changes if a constraint
                // fails.
                return "UPDATE OR ABORT `user_profile` SET `id` = ?,`username` = ?,`email` = ?,`displayName` = ?,`avatarUrl` = ?,`isActive` = ?,`createdAt` = ?,`lastLoginAt` = ?,`preferences` = ?,`language` = ?,`autoplay` = ?,`quality` = ?,`subtitles` = ?,`lastUpdated` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void e(SupportStatement supportStatement, Object obj) {
        switch (this.mode) {
            case 0:
                // Each delete case passes exactly one value at position 1, the key its SQL filters
                // on: the id for modes 0, 1, 2, 3 and 6, the contentId for 4 and 5.
                supportStatement.c(1, ((ChannelEntity) obj).getId());
                return;
            case 1:
                supportStatement.c(1, ((EPGProgramEntity) obj).getId());
                return;
            case 2:
                supportStatement.c(1, ((ContentEntity) obj).getId());
                return;
            case 3:
                supportStatement.c(1, ((CategoryEntity) obj).getId());
                return;
            case 4:
                supportStatement.c(1, ((FavoriteEntity) obj).getContentId());
                return;
            case 5:
                supportStatement.c(1, ((WatchHistoryEntity) obj).getContentId());
                return;
            case 6:
                supportStatement.c(1, ((UserEntity) obj).getId());
                return;
            default:
                UserEntity userEntity = (UserEntity) obj;
                supportStatement.c(1, userEntity.getId());
                supportStatement.c(2, userEntity.getUsername());
                if (userEntity.getEmail() == null) {
                    supportStatement.w(3);
                } else {
                    supportStatement.c(3, userEntity.getEmail());
                }
                if (userEntity.getDisplayName() == null) {
                    supportStatement.w(4);
                } else {
                    supportStatement.c(4, userEntity.getDisplayName());
                }
                if (userEntity.getAvatarUrl() == null) {
                    supportStatement.w(5);
                } else {
                    supportStatement.c(5, userEntity.getAvatarUrl());
                }
                // isActive, autoplay and subtitles are booleans passed as 1 or 0; email,
                // displayName, avatarUrl, lastLoginAt, preferences, language and quality may be
                // null and then go to w with their position.
                supportStatement.j(6, userEntity.isActive() ? 1 : 0);
                supportStatement.j(7, userEntity.getCreatedAt());
                if (userEntity.getLastLoginAt() == null) {
                    supportStatement.w(8);
                } else {
                    // lastLoginAt is a boxed Long, checked for null before longValue() so a
                    // missing login time becomes a null column rather than a NullPointerException.
                    supportStatement.j(8, userEntity.getLastLoginAt().longValue());
                }
                if (userEntity.getPreferences() == null) {
                    supportStatement.w(9);
                } else {
                    supportStatement.c(9, userEntity.getPreferences());
                }
                if (userEntity.getLanguage() == null) {
                    supportStatement.w(10);
                } else {
                    supportStatement.c(10, userEntity.getLanguage());
                }
                supportStatement.j(11, userEntity.getAutoplay() ? 1 : 0);
                if (userEntity.getQuality() == null) {
                    supportStatement.w(12);
                } else {
                    supportStatement.c(12, userEntity.getQuality());
                }
                supportStatement.j(13, userEntity.getSubtitles() ? 1 : 0);
                supportStatement.j(14, userEntity.getLastUpdated());
                // Position 15 is the WHERE id and gets the same id as position 1, so the row is
                // found by its current id and that id is written back unchanged.
                supportStatement.c(15, userEntity.getId());
                return;
        }
    }
}

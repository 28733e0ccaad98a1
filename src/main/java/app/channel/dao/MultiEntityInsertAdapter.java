/*
 * Supplies the SQL text and parameter binding for upserts into one of seven tables, chosen by the
 * integer given at construction: channels, program-guide entries, categories, favorites, watch
 * history, playback progress, and the user profile for any other index. createQuery returns an
 * INSERT OR REPLACE statement whose column list fixes the order of the placeholders. bind casts
 * the given entity to the matching type and fills those placeholders by 1-based position. Both
 * switches key on the same tableIndex and must stay in step; an entity of the wrong type fails
 * with ClassCastException in bind.
 */
package app.channel.dao;

import app.database.DatabaseStatement;

import com.selvemex.tv.data.local.database.IPTVDatabase;
import com.selvemex.tv.data.local.entity.CategoryEntity;
import com.selvemex.tv.data.local.entity.ChannelEntity;
import com.selvemex.tv.data.local.entity.EPGProgramEntity;
import com.selvemex.tv.data.local.entity.FavoriteEntity;
import com.selvemex.tv.data.local.entity.PlaybackProgressEntity;
import com.selvemex.tv.data.local.entity.UserEntity;
import com.selvemex.tv.data.local.entity.WatchHistoryEntity;

/**
 * Only the database reference goes to the superclass; the table choice lives entirely in
 * tableIndex and the two switches below.
 */
public final class MultiEntityInsertAdapter extends app.invalidation.InsertStatementAdapter {
    /**
     * Any value other than 0 to 5, for example 6, -1 or 99, selects the user_profile statement and
     * the UserEntity cast.
     */
    public final int tableIndex;

    /**
     * tableIndex is stored without validation, since every int has a branch in both switches.
     */
    public MultiEntityInsertAdapter(IPTVDatabase database, int tableIndex) {
        super(database);
        this.tableIndex = tableIndex;
    }


    /**
     * With OR REPLACE, SQLite deletes an existing row that conflicts on the primary key or a
     * unique constraint and then inserts the new one, so saving an entity again with the same key
     * overwrites it instead of failing.
     */
    @Override
    public final String createQuery() {
        // The placeholder counts per index are 7, 8, 7, 3, 5, 8 and 14, and bind fills exactly
        // positions 1 through that count for the same index.
        return switch (this.tableIndex) {
            case 0 -> "INSERT OR REPLACE INTO `channels` (`id`,`name`,`logoUrl`,`streamUrl`,`category`,`isActive`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
            case 1 -> "INSERT OR REPLACE INTO `epg_programs` (`id`,`channelId`,`title`,`description`,`startTime`,`endTime`,`category`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?)";
            case 2 -> "INSERT OR REPLACE INTO `categories` (`id`,`name`,`slug`,`description`,`imageUrl`,`contentCount`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
            case 3 -> "INSERT OR REPLACE INTO `favorites` (`contentId`,`addedAt`,`syncedAt`) VALUES (?,?,?)";
            case 4 -> "INSERT OR REPLACE INTO `watch_history` (`contentId`,`watchedAt`,`progress`,`duration`,`lastUpdated`) VALUES (?,?,?,?,?)";
            case 5 -> "INSERT OR REPLACE INTO `playback_progress` (`contentId`,`position`,`duration`,`timestamp`,`title`,`imageUrl`,`seasonId`,`episodeId`) VALUES (?,?,?,?,?,?,?,?)";
            default -> "INSERT OR REPLACE INTO `user_profile` (`id`,`username`,`email`,`displayName`,`avatarUrl`,`isActive`,`createdAt`,`lastLoginAt`,`preferences`,`language`,`autoplay`,`quality`,`subtitles`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        };
    }

    /**
     * Positions follow the column list from createQuery; for channels, position 3 is logoUrl and
     * position 6 is isActive. Nullable fields are bound as SQL NULL explicitly, and the rest are
     * passed straight to the typed bind calls.
     */
    @Override
    public final void bind(DatabaseStatement statement, Object entity) {
        switch (this.tableIndex) {
            case 0: {
                // The cast throws ClassCastException if the entity does not belong to this
                // adapter's table.
                final ChannelEntity entityData = (ChannelEntity) entity;
                statement.bindString(1, entityData.getId());
                statement.bindString(2, entityData.getName());
                if (entityData.getLogoUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entityData.getLogoUrl());
                }
                statement.bindString(4, entityData.getStreamUrl());
                statement.bindString(5, entityData.getCategory());
                // Booleans are stored as 1 or 0, which the channel reader turns back into true for
                // any non-zero value.
                statement.bindLong(6, entityData.isActive() ? 1L : 0L);
                statement.bindLong(7, entityData.getCachedAt());
                break;
            }
            case 1: {
                // Program entries bind description and category as NULL when absent, matching the
                // two isNull checks when program rows are read back.
                final EPGProgramEntity entityData_1 = (EPGProgramEntity) entity;
                statement.bindString(1, entityData_1.getId());
                statement.bindString(2, entityData_1.getChannelId());
                statement.bindString(3, entityData_1.getTitle());
                if (entityData_1.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entityData_1.getDescription());
                }
                statement.bindString(5, entityData_1.getStartTime());
                statement.bindString(6, entityData_1.getEndTime());
                if (entityData_1.getCategory() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entityData_1.getCategory());
                }
                statement.bindLong(8, entityData_1.getCachedAt());
                break;
            }
            case 2: {
                final CategoryEntity entityData_2 = (CategoryEntity) entity;
                // Category id, name and slug are bound without a null check; only description and
                // imageUrl may be NULL.
                statement.bindString(1, entityData_2.getId());
                statement.bindString(2, entityData_2.getName());
                statement.bindString(3, entityData_2.getSlug());
                if (entityData_2.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entityData_2.getDescription());
                }
                if (entityData_2.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entityData_2.getImageUrl());
                }
                statement.bindLong(6, entityData_2.getContentCount());
                statement.bindLong(7, entityData_2.getCachedAt());
                break;
            }
            case 3: {
                final FavoriteEntity entityData_3 = (FavoriteEntity) entity;
                statement.bindString(1, entityData_3.getContentId());
                // addedAt is bound as a string while syncedAt is bound as a number, so the two
                // timestamps are stored in different forms.
                statement.bindString(2, entityData_3.getAddedAt());
                statement.bindLong(3, entityData_3.getSyncedAt());
                break;
            }
            case 4: {
                final WatchHistoryEntity entityData_4 = (WatchHistoryEntity) entity;
                statement.bindString(1, entityData_4.getContentId());
                statement.bindString(2, entityData_4.getWatchedAt());
                // progress is the only value in these statements bound with bindDouble, so it
                // keeps a fractional part, for example 0.75.
                statement.bindDouble(3, entityData_4.getProgress());
                statement.bindLong(4, entityData_4.getDuration());
                statement.bindLong(5, entityData_4.getLastUpdated());
                break;
            }
            case 5: {
                final PlaybackProgressEntity entityData_5 = (PlaybackProgressEntity) entity;
                statement.bindString(1, entityData_5.getContentId());
                statement.bindLong(2, entityData_5.getPosition());
                statement.bindLong(3, entityData_5.getDuration());
                statement.bindLong(4, entityData_5.getTimestamp());
                // Title, image, season and episode are all optional and become NULL when absent;
                // contentId and the three numbers before them are always set.
                if (entityData_5.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entityData_5.getTitle());
                }
                if (entityData_5.getImageUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entityData_5.getImageUrl());
                }
                if (entityData_5.getSeasonId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entityData_5.getSeasonId());
                }
                if (entityData_5.getEpisodeId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entityData_5.getEpisodeId());
                }
                break;
            }
            default: {
                final UserEntity entityData_6 = (UserEntity) entity;
                statement.bindString(1, entityData_6.getId());
                statement.bindString(2, entityData_6.getUsername());
                if (entityData_6.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entityData_6.getEmail());
                }
                if (entityData_6.getDisplayName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entityData_6.getDisplayName());
                }
                if (entityData_6.getAvatarUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entityData_6.getAvatarUrl());
                }
                statement.bindLong(6, entityData_6.isActive() ? 1L : 0L);
                statement.bindLong(7, entityData_6.getCreatedAt());
                // lastLoginAt is null-checked before bindLong, so it is a boxed number that may be
                // absent, and binding it unchecked would throw NullPointerException on unboxing.
                if (entityData_6.getLastLoginAt() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entityData_6.getLastLoginAt());
                }
                if (entityData_6.getPreferences() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entityData_6.getPreferences());
                }
                if (entityData_6.getLanguage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entityData_6.getLanguage());
                }
                // autoplay and subtitles are flags stored as 1 or 0, the same encoding as isActive
                // at position 6.
                statement.bindLong(11, entityData_6.getAutoplay() ? 1L : 0L);
                if (entityData_6.getQuality() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entityData_6.getQuality());
                }
                statement.bindLong(13, entityData_6.getSubtitles() ? 1L : 0L);
                // lastUpdated fills the fourteenth and last placeholder of the user_profile
                // statement.
                statement.bindLong(14, entityData_6.getLastUpdated());
                break;
            }
        }
    }
}

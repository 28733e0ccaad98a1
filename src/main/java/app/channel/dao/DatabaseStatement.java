/*
 * Holds one SQL text per instance, chosen by an integer index that is fixed at construction.
 * createQuery maps indices 0 to 20 to deletes on the channel, EPG, content, category, favorites,
 * watch history, playback progress and profile tables, and to single-column profile updates.
 * UserDaoImpl builds one instance for each of indices 16 to 21 and passes its database to the
 * superclass.
 */
package app.channel.dao;

import androidx.room.SharedSQLiteStatement;

import com.selvemex.tv.data.local.database.IPTVDatabase;

/**
 * Shared SQL statements of the local DAOs; queryIndex selects the query.
 */
public final class DatabaseStatement extends androidx.room.b_2 {
    
    /**
     * The index is fixed at construction, so every createQuery call on one instance returns the
     * same text.
     */
    public final int queryIndex;

    public DatabaseStatement(IPTVDatabase database, int queryIndex) {
        super(database);
        this.queryIndex = queryIndex;
    }
    
    @java.lang.Override()
    public final java.lang.String createQuery() {
        // Callers bind placeholders by position. In the two-placeholder updates the new value is
        // argument 1 and the row id is argument 2; for example, index 17 binds the language first
        // and then the id.
        switch (queryIndex) {
            case 0:
                return "DELETE FROM epg_programs WHERE endTime < ?";
            case 1:
                return "DELETE FROM channels";
            case 2:
                return "DELETE FROM channels WHERE cachedAt < ?";
            case 3:
                return "DELETE FROM epg_programs WHERE channelId = ?";
            case 4:
                return "DELETE FROM epg_programs";
            case 5:
                return "DELETE FROM epg_programs WHERE cachedAt < ?";
            case 6:
                return "DELETE FROM content WHERE cachedAt < ?";
            case 7:
                return "DELETE FROM categories";
            case 8:
                return "DELETE FROM favorites WHERE contentId = ?";
            case 9:
                return "DELETE FROM favorites";
            case 10:
                return "DELETE FROM watch_history WHERE contentId = ?";
            case 11:
                return "DELETE FROM watch_history";
            case 12:
                return "DELETE FROM watch_history WHERE lastUpdated < ?";
            case 13:
                return "DELETE FROM content";
            case 14:
                return "DELETE FROM playback_progress WHERE contentId = ?";
            case 15:
                return "DELETE FROM playback_progress WHERE timestamp < ?";
            case 16:
                return "DELETE FROM user_profile";
            case 17:
                return "UPDATE user_profile SET language = ? WHERE id = ?";
            case 18:
                return "UPDATE user_profile SET autoplay = ? WHERE id = ?";
            case 19:
                return "UPDATE user_profile SET quality = ? WHERE id = ?";
            case 20:
                return "UPDATE user_profile SET subtitles = ? WHERE id = ?";
            // The default branch serves index 21 and also any other value, so -1 or 99 also yield
            // the lastUpdated update.
            default:
                return "UPDATE user_profile SET lastUpdated = ? WHERE id = ?";
        }
    }
}

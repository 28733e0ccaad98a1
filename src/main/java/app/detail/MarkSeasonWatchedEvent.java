/*
 * Detail event that holds the season number to mark as watched; two instances are equal exactly
 * when their seasons match.
 */
package app.detail;

import text.StringAppender;

public final class MarkSeasonWatchedEvent extends DetailEvent {
    public final int season;

    public MarkSeasonWatchedEvent(int season) {
        this.season = season;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An unwatched event for the same season is never equal to this one, because the
        // instanceof check fails for it.
        return (obj instanceof MarkSeasonWatchedEvent) && this.season == ((MarkSeasonWatchedEvent) obj).season;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.season);
    }

    @Override
    public final String toString() {
        return StringAppender.concat("OnMarkSeasonWatched(season=", this.season, ")");
    }
}

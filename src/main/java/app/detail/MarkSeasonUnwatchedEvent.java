/*
 * Detail event that carries the season number to mark as unwatched, compared by value so two
 * events for the same season are equal.
 */
package app.detail;

import text.StringAppender;

public final class MarkSeasonUnwatchedEvent extends DetailEvent {
    public final int season;

    public MarkSeasonUnwatchedEvent(int season) {
        this.season = season;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MarkSeasonUnwatchedEvent) && this.season == ((MarkSeasonUnwatchedEvent) obj).season;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the season itself, so season 3 hashes to 3, which keeps the
        // hash consistent with equals.
        return Integer.hashCode(this.season);
    }

    @Override
    public final String toString() {
        return StringAppender.concat("OnMarkSeasonUnwatched(season=", this.season, ")");
    }
}

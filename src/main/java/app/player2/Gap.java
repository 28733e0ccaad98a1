/*
 * TimelineItem holding a single durationMinutes count. Equality, hashing and the text form depend
 * only on that count.
 */
package app.player2;

import ab.StringAppender;

public final class Gap extends TimelineItem {
    public final int durationMinutes;

    public Gap(int i) {
        this.durationMinutes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Gap)) {
            return false;
        }
        Gap gap = (Gap) obj;
        // For example, two Gap(30) instances are equal, and each renders as
        // "Gap(durationMinutes=30)".
        return this.durationMinutes == gap.durationMinutes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.durationMinutes);
    }

    @Override
    public final String toString() {
        return StringAppender.concat("Gap(durationMinutes=", this.durationMinutes, ")");
    }
}

/*
 * Immutable event that carries a preview seek offset in milliseconds and is compared and hashed by
 * that value alone.
 */
package app.player2;

public final class PreviewSeekByEvent extends LiveTvAction {
    public final long deltaMs;

    public final long getDeltaMs() {
        return this.deltaMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.deltaMs);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality and hashCode both use only deltaMs, so two events with the same delta, for
        // example -10000, are equal and hash alike.
        return (other instanceof PreviewSeekByEvent) && this.deltaMs == ((PreviewSeekByEvent) other).deltaMs;
    }

    @Override
    public final String toString() {
        return "OnPreviewSeekBy(deltaMs=" + this.deltaMs + ")";
    }

    public PreviewSeekByEvent(long deltaMs) {
        this.deltaMs = deltaMs;
    }
}

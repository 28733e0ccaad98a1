/*
 * Holds a pair of integers, index and id, as a value whose equality, hash and text form depend
 * only on both numbers.
 */
package com.selvemex.tv.presentation.player;

public final class TrackEntry {
    public final int id;
    public final int index;

    /**
     * The first argument becomes index and the second becomes id, the reverse of the field
     * declaration order.
     */
    public TrackEntry(int i, int i2) {
        this.index = i;
        this.id = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackEntry)) {
            return false;
        }
        TrackEntry trackEntry = (TrackEntry) other;
        return this.index == trackEntry.index && this.id == trackEntry.id;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so index 2 and id 5 hash to 2 * 31 + 5 = 67.
        return (Integer.hashCode(this.index) * 31) + Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "TrackEntry(index=" + this.index + ", id=" + this.id + ")";
    }
}

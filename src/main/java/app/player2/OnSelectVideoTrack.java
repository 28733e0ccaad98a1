/*
 * LiveTvAction carrying the index of a video track to select. Equality, hashing and the text form
 * depend only on that index, so two instances with the same index are interchangeable.
 */
package app.player2;

import ab.StringAppender;

public final class OnSelectVideoTrack extends LiveTvAction {
    public final int index;

    public OnSelectVideoTrack(int i) {
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSelectVideoTrack)) {
            return false;
        }
        OnSelectVideoTrack other = (OnSelectVideoTrack) obj;
        // Index equality alone decides. For example, OnSelectVideoTrack(2) equals any other
        // OnSelectVideoTrack(2).
        return this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        // For index 2 this yields "OnSelectVideoTrack(index=2)".
        return StringAppender.concat("OnSelectVideoTrack(index=", this.index, ")");
    }
}

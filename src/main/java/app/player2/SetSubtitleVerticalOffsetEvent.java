/*
 * LiveTvAction that holds a vertical subtitle offset. equals is true for the same instance or for
 * another SetSubtitleVerticalOffsetEvent with an equal int. hashCode is Integer.hashCode of the
 * offset, so equal events hash alike. toString builds its text through ab.a_2.j.
 */
package app.player2;

public final class SetSubtitleVerticalOffsetEvent extends LiveTvAction {
    public final int offset;

    public SetSubtitleVerticalOffsetEvent(int offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SetSubtitleVerticalOffsetEvent) {
                if (this.offset == ((SetSubtitleVerticalOffsetEvent)other).offset) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        int offset = this.offset;
        return ab.a_2.j("OnSetSubtitleVerticalOffset(offset=", offset, ")");
    }
}

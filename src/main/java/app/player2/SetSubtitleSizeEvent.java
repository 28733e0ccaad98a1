/*
 * LiveTvAction that carries a subtitle size. Two instances are equal exactly when their size ints
 * match, and hashCode agrees through Integer.hashCode. toString builds its text by passing the
 * OnSetSubtitleSize(size= prefix, the size and a closing parenthesis to ab.a_2.j.
 */
package app.player2;

public final class SetSubtitleSizeEvent extends LiveTvAction {
    public final int size;

    public SetSubtitleSizeEvent(int size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SetSubtitleSizeEvent) {
                if (this.size == ((SetSubtitleSizeEvent)other).size) {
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
        return Integer.hashCode(this.size);
    }

    @Override
    public final String toString() {
        int size = this.size;
        return ab.a_2.j("OnSetSubtitleSize(size=", size, ")");
    }
}

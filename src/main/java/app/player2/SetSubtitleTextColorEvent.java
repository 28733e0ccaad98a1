/*
 * LiveTvAction that carries a subtitle text colour as an int. equals and hashCode depend only on
 * that int, so two events with the same colour compare equal and hash alike. toString passes the
 * OnSetSubtitleTextColor(color= prefix, the value and a closing parenthesis to ab.a_2.j.
 */
package app.player2;

public final class SetSubtitleTextColorEvent extends LiveTvAction {
    public final int color;

    public SetSubtitleTextColorEvent(int color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SetSubtitleTextColorEvent) {
                if (this.color == ((SetSubtitleTextColorEvent)other).color) {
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
        return Integer.hashCode(this.color);
    }

    @Override
    public final String toString() {
        int color = this.color;
        return ab.a_2.j("OnSetSubtitleTextColor(color=", color, ")");
    }
}

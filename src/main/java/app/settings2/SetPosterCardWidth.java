/*
 * Action carrying a single width value, compared, hashed and printed purely by that int, so two
 * instances with equal widthDp are interchangeable.
 */
package app.settings2;

import text.StringAppender;

public final class SetPosterCardWidth extends SettingAction {
    public final int widthDp;

    public SetPosterCardWidth(int widthDp) {
        this.widthDp = widthDp;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise any object that is not a
        // SetPosterCardWidth, null included, gives false.
        if (this != other) {
            if (!(other instanceof SetPosterCardWidth)) {
                return false;
            }
            if (this.widthDp != ((SetPosterCardWidth)other).widthDp) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.widthDp);
    }

    @Override
    public final String toString() {
        return StringAppender.concat("SetPosterCardWidth(widthDp=", this.widthDp, ")");
    }
}

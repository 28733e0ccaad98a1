/*
 * Immutable setting action holding one int corner radius, compared and hashed by value so that
 * equal radii give equal actions.
 */
package app.settings2;

import stringutil.StringAppender;

public final class SetPosterCardCornerRadius extends SettingAction {
    public final int cornerRadiusDp;

    public SetPosterCardCornerRadius(int cornerRadiusDp) {
        // Any int is stored as given, including zero or negative values; no range is checked here.
        this.cornerRadiusDp = cornerRadiusDp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetPosterCardCornerRadius)) return false;
        return this.cornerRadiusDp == ((SetPosterCardCornerRadius) obj).cornerRadiusDp;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.cornerRadiusDp);
    }

    @Override
    public final String toString() {
        return StringAppender.concatWithInt("SetPosterCardCornerRadius(cornerRadiusDp=", this.cornerRadiusDp, ")");
    }
}

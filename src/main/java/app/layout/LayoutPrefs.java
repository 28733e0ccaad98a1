/*
 * An immutable value holding the card width, height and corner radius plus two display toggles,
 * which LayoutPrefsUpdater copies into the UI state. equals and hashCode both use all five fields,
 * so equal instances always hash alike.
 */
package app.layout;

import lf.TextUtils2;

/**
 * Poster layout preferences: card size and corner radius in dp and the
 * label and add-on name toggles.
 */
public final class LayoutPrefs {
    public final int widthDp;
    public final boolean labelsEnabled;
    public final boolean addonNameEnabled;
    public final int heightDp;
    public final int cornerRadiusDp;

    public LayoutPrefs(int widthDp, boolean labelsEnabled, boolean addonNameEnabled, int heightDp,
            int cornerRadiusDp) {
        this.widthDp = widthDp;
        this.labelsEnabled = labelsEnabled;
        this.addonNameEnabled = addonNameEnabled;
        this.heightDp = heightDp;
        this.cornerRadiusDp = cornerRadiusDp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LayoutPrefs)) {
            return false;
        }
        LayoutPrefs other = (LayoutPrefs) o;
        if (widthDp != other.widthDp) {
            return false;
        }
        if (labelsEnabled != other.labelsEnabled) {
            return false;
        }
        if (addonNameEnabled != other.addonNameEnabled) {
            return false;
        }
        if (heightDp != other.heightDp) {
            return false;
        }
        return cornerRadiusDp == other.cornerRadiusDp;
    }

    @Override
    public final int hashCode() {
        int hash = TextUtils2.hashBoolean(TextUtils2.hashBoolean(Integer.hashCode(this.widthDp) * 31, 31, labelsEnabled), 31,
                addonNameEnabled);
        int combined = app.codec.HashHelpers.hashInt(heightDp, hash, 31);
        return Integer.hashCode(this.cornerRadiusDp) + combined;
    }

    @Override
    public final String toString() {
        // Appends the width, the two toggles and the height in turn; the radius and the closing
        // ")" go to StringHelpers.appendAndBuild.
        return ab.StringHelpers.appendAndBuild(new StringBuilder("LayoutPrefs(widthDp=").append(widthDp)
                .append(", labelsEnabled=").append(labelsEnabled)
                .append(", addonNameEnabled=").append(addonNameEnabled).append(", heightDp=").append(heightDp)
                .append(", cornerRadiusDp="), cornerRadiusDp, ")");
    }
}

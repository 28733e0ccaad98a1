/*
 * Immutable SettingsScreensKt subtype holding a single enabled flag; equals requires a
 * ToggleArtwork with the same flag, hashCode comes from Boolean.hashCode of it, and toString
 * passes the labelled flag to TextUtils2.concatWithFlag.
 */
package app.settings2;

import lf.TextUtils2;

public final class ToggleArtwork extends SettingsScreensKt {
    public final boolean enabled;

    public ToggleArtwork(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleArtwork)) {
            return false;
        }
        return this.enabled == ((ToggleArtwork) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return TextUtils2.concatWithFlag("ToggleArtwork(enabled=", ")", this.enabled);
    }
}

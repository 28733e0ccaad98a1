/*
 * Holds one final enabled flag as a SettingsScreensKt subtype. Two ToggleCollections are equal
 * when their flags match, the hash follows Boolean.hashCode, and toString passes the flag with its
 * label to TextUtils2.concatWithFlag.
 */
package app.settings2;

import lf.TextUtils2;

public final class ToggleCollections extends SettingsScreensKt {
    public final boolean enabled;

    public ToggleCollections(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleCollections)) {
            return false;
        }
        return this.enabled == ((ToggleCollections) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return TextUtils2.concatWithFlag("ToggleCollections(enabled=", ")", this.enabled);
    }
}

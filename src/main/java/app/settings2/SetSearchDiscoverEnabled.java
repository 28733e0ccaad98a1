/*
 * Immutable SettingsItems subtype carrying a single enabled flag. equals, hashCode and toString
 * depend on that flag alone, so any two instances built with the same value are equal and hash
 * alike, and only two distinct values exist.
 */
package app.settings2;

import lf.TextUtils2;

public final class SetSearchDiscoverEnabled extends SettingsItems {
    public final boolean enabled;

    public SetSearchDiscoverEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSearchDiscoverEnabled)) {
            return false;
        }
        return this.enabled == ((SetSearchDiscoverEnabled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return TextUtils2.concatWithFlag("SetSearchDiscoverEnabled(enabled=", ")", this.enabled);
    }
}

/*
 * Immutable SettingsItems subtype wrapping one enabled flag; two instances are equal exactly when
 * their flags match, hashCode is Boolean.hashCode of the flag, and toString hands the label, a
 * closing parenthesis and the flag to TextUtils2.concatWithFlag.
 */
package app.settings2;

import lf.TextUtils2;

public final class SetSidebarCatalogsEnabled extends SettingsItems {
    public final boolean enabled;

    public SetSidebarCatalogsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSidebarCatalogsEnabled)) {
            return false;
        }
        return this.enabled == ((SetSidebarCatalogsEnabled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return TextUtils2.concatWithFlag("SetSidebarCatalogsEnabled(enabled=", ")", this.enabled);
    }
}

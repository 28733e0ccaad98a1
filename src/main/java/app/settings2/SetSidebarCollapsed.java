/*
 * Immutable SettingsItems subtype whose only state is the collapsed flag. Equality checks the
 * exact class and compares that flag, and the hash is derived from it, so instances behave by
 * value as map keys or set members.
 */
package app.settings2;

import lf.TextUtils2;

public final class SetSidebarCollapsed extends SettingsItems {
    public final boolean collapsed;

    public SetSidebarCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSidebarCollapsed)) {
            return false;
        }
        return this.collapsed == ((SetSidebarCollapsed) obj).collapsed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.collapsed);
    }

    @Override
    public final String toString() {
        return TextUtils2.concatWithFlag("SetSidebarCollapsed(collapsed=", ")", this.collapsed);
    }
}

/*
 * Immutable setting action carrying one flag for the modern sidebar, with value-based equality so
 * that two actions with the same flag compare and hash equal.
 */
package app.settings2;

import lf.TextUtils2;

public final class SetModernSidebarEnabled extends SettingAction {
    public final boolean enabled;

    public SetModernSidebarEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetModernSidebarEnabled)) return false;
        return this.enabled == ((SetModernSidebarEnabled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // Formatting is delegated to TextUtils2.concatWithFlag, which receives the prefix, the
        // closing text and the flag.
        return TextUtils2.concatWithFlag("SetModernSidebarEnabled(enabled=", ")", this.enabled);
    }
}

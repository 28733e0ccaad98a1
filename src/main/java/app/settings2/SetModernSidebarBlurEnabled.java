/*
 * An immutable setting event that carries one Boolean for the modern sidebar blur. It compares and
 * hashes by that flag alone, so equal flags give equal events.
 */
package app.settings2;

import lf.TextUtils2;

public final class SetModernSidebarBlurEnabled extends SettingAction {
    public final boolean enabled;

    public SetModernSidebarBlurEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * An object is equal only to another SetModernSidebarBlurEnabled with the same flag. Null or
     * any other type returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetModernSidebarBlurEnabled)) {
            return false;
        }
        SetModernSidebarBlurEnabled setModernSidebarBlurEnabled = (SetModernSidebarBlurEnabled) obj;
        boolean z = this.enabled;
        boolean z2 = setModernSidebarBlurEnabled.enabled;
        if (z != z2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Because the hash depends only on the flag, equal objects always hash alike.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        // The class-name prefix, the closing parenthesis and the flag are passed to
        // TextUtils2.concatWithFlag.
        return TextUtils2.concatWithFlag("SetModernSidebarBlurEnabled(enabled=", ")", this.enabled);
    }
}

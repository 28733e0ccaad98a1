/*
 * An immutable setting event that carries one Boolean for modern landscape posters. Its equals,
 * hashCode and toString all depend only on that flag.
 */
package app.settings2;

import lf.TextUtils2;

public final class SetModernLandscapePostersEnabled extends SettingAction {
    public final boolean enabled;

    public SetModernLandscapePostersEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * An object is equal only to another SetModernLandscapePostersEnabled with the same flag. A
     * different action type is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetModernLandscapePostersEnabled)) {
            return false;
        }
        SetModernLandscapePostersEnabled setModernLandscapePostersEnabled = (SetModernLandscapePostersEnabled) obj;
        boolean z = this.enabled;
        boolean z2 = setModernLandscapePostersEnabled.enabled;
        if (z != z2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only the flag, which stays consistent with `equals`.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        // The fixed prefix, the closing parenthesis and the flag are handed to
        // TextUtils2.concatWithFlag.
        return TextUtils2.concatWithFlag("SetModernLandscapePostersEnabled(enabled=", ")", this.enabled);
    }
}

/*
 * An immutable setting event that carries one Boolean for the full-screen backdrop of the modern
 * hero. It is compared by value, so instances with the same flag are equal and hash alike.
 */
package app.settings2;

import lf.TextUtils2;

public final class SetModernHeroFullScreenBackdropEnabled extends SettingAction {
    public final boolean enabled;

    public SetModernHeroFullScreenBackdropEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * An object is equal only to another SetModernHeroFullScreenBackdropEnabled whose flag
     * matches. Any other object, including null, is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetModernHeroFullScreenBackdropEnabled)) {
            return false;
        }
        SetModernHeroFullScreenBackdropEnabled setModernHeroFullScreenBackdropEnabled = (SetModernHeroFullScreenBackdropEnabled) obj;
        boolean z = this.enabled;
        boolean z2 = setModernHeroFullScreenBackdropEnabled.enabled;
        if (z != z2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Because the hash uses only the flag, equal events always share a hash.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        // The class-name prefix, the closing parenthesis and the flag are passed to
        // TextUtils2.concatWithFlag.
        return TextUtils2.concatWithFlag("SetModernHeroFullScreenBackdropEnabled(enabled=", ")", this.enabled);
    }
}

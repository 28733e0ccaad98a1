/*
 * An immutable setting event that carries one Boolean for the immersive Live TV layout. Its
 * equality and hash depend only on that flag, so equal flags mean equal events.
 */
package app.settings2;

import lf.TextUtils2;

public final class SetImmersiveLiveTvLayoutEnabled extends SettingAction {
    public final boolean enabled;

    public SetImmersiveLiveTvLayoutEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * An object is equal only to another SetImmersiveLiveTvLayoutEnabled with the same flag. Null
     * and other action types return false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetImmersiveLiveTvLayoutEnabled)) {
            return false;
        }
        SetImmersiveLiveTvLayoutEnabled setImmersiveLiveTvLayoutEnabled = (SetImmersiveLiveTvLayoutEnabled) obj;
        boolean z = this.enabled;
        boolean z2 = setImmersiveLiveTvLayoutEnabled.enabled;
        if (z != z2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from the flag alone, which matches `equals`.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        // The class-name prefix, the closing parenthesis and the flag are handed to
        // TextUtils2.concatWithFlag.
        return TextUtils2.concatWithFlag("SetImmersiveLiveTvLayoutEnabled(enabled=", ")", this.enabled);
    }
}

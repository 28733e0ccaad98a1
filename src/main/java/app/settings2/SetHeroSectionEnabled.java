/*
 * An immutable setting event that carries one Boolean for the hero section. It compares by value,
 * so two instances with the same flag are interchangeable.
 */
package app.settings2;

import lf.TextUtils2;

public final class SetHeroSectionEnabled extends SettingAction {
    public final boolean enabled;

    public SetHeroSectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * An object is equal only to another SetHeroSectionEnabled with the same flag. Subclasses of
     * SettingAction of other types never match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetHeroSectionEnabled)) {
            return false;
        }
        SetHeroSectionEnabled setHeroSectionEnabled = (SetHeroSectionEnabled) obj;
        boolean z = this.enabled;
        boolean z2 = setHeroSectionEnabled.enabled;
        if (z != z2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the flag, which keeps it consistent with `equals`.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        // The fixed prefix, the closing parenthesis and the flag are handed to
        // TextUtils2.concatWithFlag.
        return TextUtils2.concatWithFlag("SetHeroSectionEnabled(enabled=", ")", this.enabled);
    }
}

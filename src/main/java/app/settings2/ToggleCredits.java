/*
 * Immutable SettingsEvent value carrying one enabled flag. Two instances are equal exactly
 * when their flags match, and both hashCode and toString are derived from that same flag.
 */
package app.settings2;

public final class ToggleCredits extends SettingsEvent {

    public final boolean enabled;

    public ToggleCredits(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleCredits)) {
            return false;
        }
        return this.enabled == ((ToggleCredits) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("ToggleCredits(enabled=", ")", this.enabled);
    }
}

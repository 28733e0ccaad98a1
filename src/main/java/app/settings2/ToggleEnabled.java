/*
 * Immutable SettingsEvent value with one enabled flag. Equality and hashing compare only that
 * flag, and toString renders it in the form ToggleEnabled(enabled=...).
 */
package app.settings2;

public final class ToggleEnabled extends SettingsEvent {

    public final boolean enabled;

    public ToggleEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEnabled)) {
            return false;
        }
        return this.enabled == ((ToggleEnabled) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("ToggleEnabled(enabled=", ")", this.enabled);
    }
}

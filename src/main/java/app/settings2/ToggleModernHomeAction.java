/*
 * Immutable SettingsEvent value wrapping a single enabled flag. Equality, hashCode and
 * toString all derive from that flag, so instances holding the same flag are interchangeable.
 */
package app.settings2;

public final class ToggleModernHomeAction extends SettingsEvent {

    public final boolean enabled;

    public ToggleModernHomeAction(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleModernHomeAction)) {
            return false;
        }
        return this.enabled == ((ToggleModernHomeAction) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("ToggleModernHomeAction(enabled=", ")", this.enabled);
    }
}

/*
 * Immutable SettingsEvent value wrapping a single enabled flag. Equality, hashCode and
 * toString all derive from that flag, so instances holding the same flag are interchangeable.
 */
package app.settings2;

public final class ToggleProductionsAction extends SettingsEvent {

    public final boolean enabled;

    public ToggleProductionsAction(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleProductionsAction)) {
            return false;
        }
        return this.enabled == ((ToggleProductionsAction) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("ToggleProductionsAction(enabled=", ")", this.enabled);
    }
}

/*
 * Immutable SettingAction wrapping one enabled flag, created and dispatched by
 * SettingChangeHandler variant 0 from the boolean it is given. Equality and hashing depend only on
 * the flag.
 */
package app.settings2;

public final class ToggleSyncCodeFeatures extends SettingAction {

    public final boolean enabled;

    public ToggleSyncCodeFeatures(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleSyncCodeFeatures)) {
            return false;
        }
        return this.enabled == ((ToggleSyncCodeFeatures) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("ToggleSyncCodeFeatures(enabled=", ")", this.enabled);
    }
}

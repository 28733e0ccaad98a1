/*
 * Immutable SettingsEvent value holding one enabled flag for enriching continue watching. Two
 * instances are equal exactly when their flags match, and hashCode and toString come from that
 * flag.
 */
package app.settings2;

public final class ToggleEnrichContinueWatching extends SettingsEvent {

    public final boolean enabled;

    public ToggleEnrichContinueWatching(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEnrichContinueWatching)) {
            return false;
        }
        return this.enabled == ((ToggleEnrichContinueWatching) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("ToggleEnrichContinueWatching(enabled=", ")", this.enabled);
    }
}

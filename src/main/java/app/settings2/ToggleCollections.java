/*
 * Holds one final enabled flag as a SettingsEvent subtype. Two ToggleCollections are equal
 * when their flags match, the hash follows Boolean.hashCode, and toString passes the flag with its
 * label to lf.e_2.i.
 */
package app.settings2;


public final class ToggleCollections extends SettingsEvent {
    public final boolean enabled;

    public ToggleCollections(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleCollections)) {
            return false;
        }
        return this.enabled == ((ToggleCollections) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return lf.e_2.i("ToggleCollections(enabled=", ")", this.enabled);
    }
}

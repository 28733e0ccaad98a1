/*
 * Immutable SettingsEvent subtype holding a single enabled flag; equals requires a
 * ToggleArtwork with the same flag, hashCode comes from Boolean.hashCode of it, and toString
 * passes the labelled flag to lf.e_2.i.
 */
package app.settings2;


public final class ToggleArtwork extends SettingsEvent {
    public final boolean enabled;

    public ToggleArtwork(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleArtwork)) {
            return false;
        }
        return this.enabled == ((ToggleArtwork) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return lf.e_2.i("ToggleArtwork(enabled=", ")", this.enabled);
    }
}

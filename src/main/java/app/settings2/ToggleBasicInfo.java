/*
 * SettingsEvent subtype that carries only an enabled flag, set at construction and never
 * changed. Value equality, the hash and the text form are all computed from that one flag, so
 * instances with equal flags are interchangeable.
 */
package app.settings2;


public final class ToggleBasicInfo extends SettingsEvent {
    public final boolean enabled;

    public ToggleBasicInfo(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleBasicInfo)) {
            return false;
        }
        return this.enabled == ((ToggleBasicInfo) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return lf.e_2.i("ToggleBasicInfo(enabled=", ")", this.enabled);
    }
}

/*
 * Immutable SettingAction carrying one enabled flag, built and dispatched by SettingChangeHandler
 * variant 1 from the boolean it receives. Equality and hashing follow the flag alone.
 */
package app.settings2;

public final class ToggleAccountTab extends SettingAction {

    public final boolean enabled;

    public ToggleAccountTab(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleAccountTab)) {
            return false;
        }
        return this.enabled == ((ToggleAccountTab) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("ToggleAccountTab(enabled=", ")", this.enabled);
    }
}

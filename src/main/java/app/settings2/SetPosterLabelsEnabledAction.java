/*
 * Immutable SettingAction carrying a single boolean, with value equality: two instances are equal
 * exactly when their enabled flags match, and hashCode uses Boolean.hashCode so that equal
 * instances hash alike.
 */
package app.settings2;

public final class SetPosterLabelsEnabledAction extends SettingAction {
    public final boolean enabled;

    public SetPosterLabelsEnabledAction(boolean z2) {
        this.enabled = z2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails the instanceof test and yields false.
        return (other instanceof SetPosterLabelsEnabledAction) && this.enabled == ((SetPosterLabelsEnabledAction) other).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return lf.e_2.i("SetPosterLabelsEnabled(enabled=", ")", this.enabled);
    }
}

/*
 * Immutable SettingAction holding one enabled flag for the continue-watching next-up blur setting.
 * Two instances compare equal exactly when their flags match, and hashCode and toString follow the
 * same flag.
 */
package app.settings2;

public final class SetBlurContinueWatchingNextUp extends SettingAction {

    public final boolean enabled;

    public SetBlurContinueWatchingNextUp(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBlurContinueWatchingNextUp)) {
            return false;
        }
        return this.enabled == ((SetBlurContinueWatchingNextUp) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("SetBlurContinueWatchingNextUp(enabled=", ")", this.enabled);
    }
}

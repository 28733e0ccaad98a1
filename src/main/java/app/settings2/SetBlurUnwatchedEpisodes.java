/*
 * Immutable SettingAction carrying a single enabled flag for blurring unwatched episodes.
 * Instances are equal exactly when their flags match, and hashCode and toString derive from that
 * flag.
 */
package app.settings2;

public final class SetBlurUnwatchedEpisodes extends SettingAction {

    public final boolean enabled;

    public SetBlurUnwatchedEpisodes(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBlurUnwatchedEpisodes)) {
            return false;
        }
        return this.enabled == ((SetBlurUnwatchedEpisodes) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("SetBlurUnwatchedEpisodes(enabled=", ")", this.enabled);
    }
}

/*
 * Value describing whether the on-screen keyboard is shown and how many pixels it covers from the
 * bottom, as computed by KeyboardVisibilityListener.
 */
package app.profile2;

public final class KeyboardVisibilityState {
    public final boolean isVisible;
    public final int bottomPx;

    public KeyboardVisibilityState(boolean isVisible, int bottomPx) {
        this.isVisible = isVisible;
        this.bottomPx = bottomPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardVisibilityState)) {
            return false;
        }
        KeyboardVisibilityState state = (KeyboardVisibilityState) other;
        if (this.isVisible != state.isVisible) {
            return false;
        }
        return this.bottomPx == state.bottomPx;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of the flag plus bottomPx: true with 300 gives 1231 * 31 +
        // 300 = 38461.
        return (Boolean.hashCode(this.isVisible) * 31) + Integer.hashCode(this.bottomPx);
    }

    @Override
    public final String toString() {
        return "KeyboardVisibilityState(isVisible=" + this.isVisible + ", bottomPx=" + this.bottomPx + ")";
    }
}

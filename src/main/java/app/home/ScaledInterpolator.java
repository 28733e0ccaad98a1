/*
 * Wraps a BringIntoViewSpec: the scroll animation is taken from the given spec once, while the
 * scroll distance is computed here.
 */
package app.home;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

// Keeps the wrapped spec's animation but shifts every scroll target by a fixed offset.
public final class ScaledInterpolator implements BringIntoViewSpec {
    public final float finalValue;
    public final AnimationSpec delegate;

    public ScaledInterpolator(BringIntoViewSpec bringIntoViewSpec, float f) {
        this.finalValue = f;
        // Only the wrapped spec's animation is kept; the wrapped spec itself is not stored.
        this.delegate = bringIntoViewSpec.getScrollAnimationSpec();
    }

    @Override
    public final float calculateScrollDistance(float fraction, float textViewHeight, float velocity) {
        // Container size and velocity are ignored. Example: with an offset of 48, a first argument
        // of 200 scrolls by 152, and 0 scrolls by -48.
        return fraction - this.finalValue;
    }

    @Override
    public final AnimationSpec getScrollAnimationSpec() {
        return this.delegate;
    }
}

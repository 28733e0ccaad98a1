/*
 * Shifts an offset in a(...) by either threshold or the space left beside the item. b() returns
 * the value taken from another w.c_2 once, in the constructor.
 */
package app.home;

public final class ClampedEasing implements w.c_2 {

    public final int threshold;
    public final s.j interpolator;

    @Override
    public final s.j b() {
        return this.interpolator;
    }

    // Keeps a margin of threshold from the edge when the item fits in the container.
    @Override
    public final float a(float offset, float size, float containerSize) {
        float absSize = Math.abs(size);
        int fits = absSize <= containerSize ? 1 : 0;
        float margin = this.threshold;
        // With threshold 40 and containerSize 1000, a size of 980 fits and 960 < 980, so offset
        // 500 gives 500 - 20 = 480. A size of 300 gives 500 - 40 = 460, and a size of 1200 doesn't
        // fit and also subtracts 40.
        return offset - (fits != 0 && containerSize - margin < absSize ? containerSize - absSize : margin);
    }

    public ClampedEasing(w.c_2 scrollSpec, int threshold) {
        this.threshold = threshold;
        this.interpolator = scrollSpec.b();
    }
}

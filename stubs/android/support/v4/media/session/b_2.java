// Stands in for a shortened class that gathers small library helpers (the kotlin.ranges clamps
// the player and download code call); UserRepositoryImpl only imports it. Each member hands on
// to kotlin.ranges.RangesKt.
package android.support.v4.media.session;

import kotlin.ranges.RangesKt;

public final class b_2 {
    private b_2() {}

    /** coerceAtLeast(value, minimum). */
    public static long g(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /** coerceAtMost(value, maximum). */
    public static long i(long value, long maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    /** coerceIn(value, minimum, maximum). */
    public static float k(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** coerceIn(value, minimum, maximum). */
    public static int l(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}

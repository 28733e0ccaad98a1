// Stands in for a shortened library helper class under this name: the float clamp of
// kotlin.ranges (coerceIn), which EpgProgressFraction calls. It hands on to kotlin.ranges.RangesKt.
package android.support.v4.media.session;

import kotlin.ranges.RangesKt;

public final class RangeUtils {
    private RangeUtils() {}

    /** coerceIn(value, minimum, maximum). */
    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}

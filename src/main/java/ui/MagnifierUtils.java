/*
 * Holds the semantics key that MagnifierNode fills with its position, and a check that the device
 * runs API level 28 or newer.
 */
package ui;

import android.os.Build;
import x2.x;

public abstract class MagnifierUtils {
    public static final x magnifierPositionInRoot = new x("MagnifierPositionInRoot");

    public static boolean isMagnifierSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }
}

/*
 * Stands in for androidx.compose.foundation.internal.InlineClassHelperKt under its shortened name:
 * throwIllegalStateException (c) and throwIllegalArgumentExceptionForNullCheck (d), each the
 * library's own function.
 */
package z;

import androidx.compose.foundation.internal.InlineClassHelperKt;

public final class a_2 {
    private a_2() {}

    public static void c(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }

    public static Void d(String message) {
        return InlineClassHelperKt.throwIllegalArgumentExceptionForNullCheck(message);
    }
}

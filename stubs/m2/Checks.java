/*
 * Stands in for androidx.compose.ui.internal.InlineClassHelperKt under its shortened name: the
 * failed-check path (throwIllegalStateException) that lf.TextUtils2.createChecked calls before its
 * unreachable NoWhenBranchMatchedException; the library's own function.
 */
package m2;

import androidx.compose.ui.internal.InlineClassHelperKt;

public final class Checks {
    private Checks() {}

    public static void check(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }
}

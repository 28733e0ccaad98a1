/*
 * Stands in for androidx.compose.foundation.layout.internal.InlineClassHelperKt under its
 * shortened name: throwIllegalArgumentException (a), the library's own function (the inlined
 * RowScope/ColumnScope weight check calls it).
 */
package b0;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class a_2 {
    private a_2() {}

    public static void a(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}

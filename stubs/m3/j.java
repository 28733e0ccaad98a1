/*
 * Stands in for androidx.compose.ui.unit.InlineClassHelperKt under its shortened name: a(message)
 * is the library's own throwIllegalArgumentException (TextUnit's arithmetic check on an
 * Unspecified unit).
 */
package m3;

public final class j {
    private j() {}

    public static void a(String message) {
        androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}

// Stands in for library helpers the code calls under one shortened class: kotlin.io.CloseableKt
// (closeFinally), kotlin.text.StringsKt (toLongOrNull) and androidx.core.content.ContextCompat
// (getColor).
package a;

public final class a_2 {
    private a_2() {
    }

    /** kotlin.io.CloseableKt.closeFinally */
    public static void t(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin.text.StringsKt.toLongOrNull */
    public static Long V(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    /** androidx.core.content.ContextCompat.getColor */
    public static int m(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}

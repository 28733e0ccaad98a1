// Stands in for kotlin.text.StringsKt (the members the code calls, under their shortened names).
package bh;

public final class s_2 {
    private s_2() {
    }

    /** StringsKt.equals(a, b, ignoreCase) */
    public static boolean k0(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }

    /** StringsKt.startsWith(text, prefix, ignoreCase) */
    public static boolean q0(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** StringsKt.toIntOrNull */
    public static Integer t0(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    /** StringsKt.toLongOrNull */
    public static Long u0(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}

// Stands in for kotlin.text.StringsKt (the members the code calls, under their shortened names).
package bh;

public final class l_2 {
    private l_2() {
    }

    /** StringsKt.isBlank */
    public static boolean I0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** StringsKt.trim */
    public static CharSequence i1(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** StringsKt.dropLast(text, 1): the text without its last character. */
    public static String y0(String text) {
        return kotlin.text.StringsKt.dropLast(text, 1);
    }

    /** StringsKt.toBooleanStrictOrNull */
    public static Boolean h1(String text) {
        return kotlin.text.StringsKt.toBooleanStrictOrNull(text);
    }
}

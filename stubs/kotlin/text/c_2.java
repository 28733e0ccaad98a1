// Stands in for kotlin.text.StringsKt (shortened name used by the code): each member hands on to
// the standard library function of the same use.
package kotlin.text;

public final class c_2 {
    private c_2() {}

    /** CharSequence.contains(other, ignoreCase). */
    public static boolean e(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** CharSequence.isBlank(). */
    public static boolean s(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}

// Stands in for the string-template helper the Kotlin compiler/R8 outline from a data class's
// toString (StringBuilder().append(prefix).append(value).append(suffix).toString()), under the
// name the code calls.
package stringutil;

public final class StringAppender {
    private StringAppender() {
    }

    /** prefix + value + suffix */
    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix).toString();
    }
}

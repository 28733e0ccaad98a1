// Stands in for an R8-outlined string helper filed under androidx.compose.foundation.text:
// A(prefix, value) is Kotlin's string template "prefix$value" (StringBuilder append).
package androidx.compose.foundation.text;

public final class b_2 {
    private b_2() {}

    public static String A(String prefix, Object value) {
        return new StringBuilder().append(prefix).append(value).toString();
    }
}

// Stands in for an R8-outlined string helper filed under androidx.compose.foundation.text:
// A(prefix, value) is Kotlin's string template "prefix$value" (StringBuilder append); C(height,
// modifier, composer, changed) is an outlined gap, foundation's Spacer(modifier.height(height.dp)).
package androidx.compose.foundation.text;

public final class b_2 {
    private b_2() {}

    public static String A(String prefix, Object value) {
        return new StringBuilder().append(prefix).append(value).toString();
    }

    public static void C(int height, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(composebridge.SizeKt.height_3ABfNKs(modifier, (float) height), composer, 0);
    }
}

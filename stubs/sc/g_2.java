/*
 * Stands in for androidx.compose.ui.res.StringResources_androidKt under its shortened name:
 * stringResource(id) (c) and stringResource(id, formatArgs) (d), called with the composer the
 * compiled code holds; each hands on to the library's own function.
 */
package sc;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class g_2 {
    private g_2() {}

    public static String c(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String d(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }
}

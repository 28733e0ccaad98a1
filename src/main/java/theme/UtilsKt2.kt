/*
 * The string look-up the compiled-form player and account blocks call with their composer: the
 * resource string or its override by resource entry name (app.theme.ThemeKt).
 */
package theme

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer

object UtilsKt2 {
    @JvmStatic fun getString(@StringRes id: Int, composer: Composer): String =
        app.theme.ThemeKt.getFormattedQuantityString(id, composer)
}

/*
 * The error block (icon, message, retry button) in compiled form: ErrorMessage(message, onRetry,
 * modifier, composer, changed, defaults), handed to app.ui.iptv.ErrorMessage. Bit 2 of defaults
 * is the modifier's default.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import p1.real

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ErrorMessage(message: String, onRetry: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    (@Composable {
        app.ui.iptv.ErrorMessage(
            message = message,
            onRetry = { onRetry() },
            modifier = if (defaults and 4 != 0) Modifier else modifier.real(),
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}

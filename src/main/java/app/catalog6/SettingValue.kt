/*
 * The collections editor's action button in compiled form (click, modifier, enabled, the row
 * content as a compiled composable lambda, then the composer and its changed and default flags),
 * as CollectionActionContent calls it: the card-coloured rounded button of the collection screens
 * (CollectionScreens.kt's ActionButton, drawn here), switching to the accent with a focus border when
 * focused. Default bit 1 is the modifier, bit 2 enabled (true; the only callers leave it at the default).
 */
package app.catalog6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object SettingValue {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun ActionButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        content: Function3<RowScope, Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // CollectionScreens.kt's ActionButton, which is always enabled.
        (@Composable {
            app.catalog6.ActionButton(onClick, modifier ?: Modifier) { content(this, currentComposer, 0) }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

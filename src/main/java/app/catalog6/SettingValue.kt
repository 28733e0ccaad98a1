/*
 * The collections editor's action button in compiled form (click, modifier, enabled, the row
 * content as a compiled composable lambda, then the composer and its changed and default flags),
 * as CollectionActionContent calls it: the card-coloured rounded button of the collection screens
 * (CollectionScreens.kt's ActionButton), switching to the accent with a focus border when focused.
 * Default bit 1 is the modifier, bit 2 enabled (true).
 */
package app.catalog6

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import theme.OnAccent
import theme.TextPrimary
import theme.accentColor
import theme.cardBackground
import theme.focusBorderColor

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
        val isEnabled = if (defaults and 4 != 0) true else enabled
        (@Composable {
            Surface(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = isEnabled,
                shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(12.dp)),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = cardBackground(),
                    contentColor = TextPrimary,
                    focusedContainerColor = accentColor(),
                    focusedContentColor = OnAccent,
                ),
                border = ClickableSurfaceDefaults.border(
                    focusedBorder = Border(border = BorderStroke(2.dp, focusBorderColor()), shape = RoundedCornerShape(12.dp)),
                ),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) { content(this, currentComposer, 0) }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

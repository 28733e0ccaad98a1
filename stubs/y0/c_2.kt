/*
 * Stands in for androidx.compose.material3's DropdownMenuItem under its shortened name:
 * b(text, onClick, modifier, ..., colors, contentPadding, composer, changed) hands on to the
 * library's DropdownMenuItem; the text content is the project's composable lambda, given the
 * shortened composer.
 */
package y0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import p1.real

object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(text: Any, onClick: Function0<*>, modifier: Modifier?, unused: Boolean, colors: MenuItemColors?,
                     padding: PaddingValues?, composer: Composer, changed: Int) {
        val m = modifier.real()
        val f = (@Composable {
            DropdownMenuItem(
                text = { p1.Fn.call2(text, b1.u_2.of(currentComposer), 0) },
                onClick = { p1.Fn.call0(onClick) },
                modifier = m,
                colors = colors ?: MenuDefaults.itemColors(),
                contentPadding = padding ?: MenuDefaults.DropdownMenuItemContentPadding,
            )
        }) as (Composer, Int) -> Unit
        f(composer, 0)
    }
}

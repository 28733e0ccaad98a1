/*
 * Stands in for androidx.compose.material3.MenuDefaults under its shortened name: the menu item
 * content padding (field a) and itemColors(textColor, disabledTextColor) (a(...), the icon colours
 * following the text colour).
 */
package y0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import w1.colorOf

object a0_2 {
    @JvmField val a: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding

    @JvmStatic fun a(textColor: Long, disabledTextColor: Long, composer: Composer): MenuItemColors {
        val text = colorOf(textColor)
        val disabled = colorOf(disabledTextColor)
        return MenuItemColors(text, text, text, disabled, disabled, disabled)
    }
}

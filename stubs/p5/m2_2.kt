/*
 * Stands in for androidx.tv.material3's Switch in its compiled form under its shortened name (not
 * served here): a(checked, onCheckedChange, modifier, enabled, colors, composer, changed,
 * defaults) hands on to androidx.compose.material3's Switch through the tv Switch stand-in. Default
 * bit 4 leaves enabled at the library's true; a null modifier or colours take the library's.
 */
package p5

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import p1.real

object m2_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: androidx.compose.ui.Modifier?, enabled: Boolean,
        colors: SwitchColors?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val onChange = onCheckedChange as ((Boolean) -> Unit)?
        val isEnabled = defaults and 16 != 0 || enabled
        (@Composable {
            androidx.compose.material3.Switch(
                checked, onChange, modifier.real(), enabled = isEnabled,
                colors = colors ?: androidx.tv.material3.SwitchDefaults.colors(),
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

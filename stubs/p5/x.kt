/*
 * Stands in for androidx.tv.material3's FilterChip in its compiled form under its shortened name
 * (not served here): a(selected, onClick, modifier, shape, colors, border, content, composer,
 * changed, defaults) hands on to androidx.compose.material3's FilterChip, the tv content slot (a
 * compiled composable lambda with its row scope) becoming its label. A null modifier, shape, colour
 * set or border takes the library's.
 */
package p5

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import h0.real
import p1.real

object x {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        selected: Boolean, onClick: () -> Unit, modifier: Modifier?, shape: Shape?, colors: SelectableChipColors?,
        border: BorderStroke?, content: Function3<Any?, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            androidx.compose.material3.FilterChip(
                selected = selected,
                onClick = onClick,
                label = { content(null, currentComposer, 0) },
                modifier = modifier.real(),
                shape = shape?.real() ?: FilterChipDefaults.shape,
                colors = colors ?: FilterChipDefaults.filterChipColors(),
                border = border ?: FilterChipDefaults.filterChipBorder(enabled = true, selected = selected),
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same chip with a Function0 stand-in as onClick (function references cast to ke.a_2). */
    @JvmStatic fun a(
        selected: Boolean, onClick: ke.a_2, modifier: Modifier?, shape: Shape?, colors: SelectableChipColors?,
        border: BorderStroke?, content: Function3<Any?, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val click: () -> Unit = { onClick.invoke() }
        a(selected, click, modifier, shape, colors, border, content, composer, changed, defaults)
    }
}

/*
 * Stands in for androidx.compose.ui.ComposedModifierKt.materializeModifier as the inlined layouts
 * call it, under the name some compiled callers import from package modifier; the same as
 * app.compat.ColumnLayout.
 */
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import p1.r_2

object ColumnLayout {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier?): r_2 = p1.a_2.c(composer, modifier)
}

/*
 * Stands in for androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier)
 * under the project name the compiled callers import (app.compat, app.layout, app.modifier,
 * app.ui.modifier); hands on to the library through p1.a_2.
 */
package app.compat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import p1.r_2

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier?): r_2 = p1.a_2.c(composer, modifier)
}

/*
 * Stands in for androidx.compose.ui.Modifier.Companion (the empty modifier) under the project name
 * the compiled callers import (app.compat, app.modifier): it behaves as the library's empty
 * Modifier (every member is Modifier.Companion's own), as p1.o_2; instance is itself.
 */
package app.compat

import androidx.compose.ui.Modifier

object ModifierCompanion : p1.r_2, Modifier by Modifier {
    @JvmField val instance: ModifierCompanion = this
    override fun toString(): String = "Modifier"
}

/*
 * Stands in for androidx.compose.ui.Modifier.Companion (the empty modifier) under the name the
 * compiled callers read it by (package modifier): it behaves as the library's empty Modifier (every
 * member is Modifier.Companion's own), as app.compat.ModifierCompanion; INSTANCE is itself.
 */
package modifier

import androidx.compose.ui.Modifier

object ModifierCompanion : p1.r_2, Modifier by Modifier {
    override fun toString(): String = "Modifier"
}

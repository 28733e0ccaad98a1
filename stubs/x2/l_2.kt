/*
 * Stands in for androidx.compose.ui.semantics.SemanticsActions under its shortened name: e is the
 * library's ScrollByOffset key.
 */
package x2

import androidx.compose.ui.semantics.SemanticsActions

object l_2 {
    @JvmField val e = SemanticsActions.ScrollByOffset
}

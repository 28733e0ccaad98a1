/*
 * Stands in for androidx.compose.ui.semantics.SemanticsModifierKt under its shortened name:
 * a(modifier, mergeDescendants, properties) is Modifier.semantics.
 */
package x2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import p1.real

object o_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier?, mergeDescendants: Boolean, properties: Any): androidx.compose.ui.Modifier =
        modifier.real().semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}

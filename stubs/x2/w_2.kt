/*
 * Stands in for androidx.compose.ui.semantics.SemanticsPropertiesKt under its shortened name: a is
 * the library's own array of the delegated semantics properties (its $$delegatedProperties).
 */
package x2

import kotlin.reflect.KProperty

object w_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField val a: Array<KProperty<*>> = Class.forName("androidx.compose.ui.semantics.SemanticsPropertiesKt")
        .getDeclaredField("\$\$delegatedProperties")
        .also { it.isAccessible = true }
        .get(null) as Array<KProperty<*>>
}

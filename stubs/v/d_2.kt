/*
 * Stands in for foundation's ContextMenuScope under its shortened name: a is the list of the
 * menu's composable items (compiled form: colours, composer, changed), which the menu's content
 * block fills; a(colors, composer, changed) composes them in order (the library's Content).
 * A plain stand-in: the library keeps the class internal.
 */
package v

import androidx.compose.runtime.Composer

class d_2 {
    @JvmField val a: MutableList<(Any?, Any?, Any?) -> Any?> = ArrayList()

    @Suppress("UNUSED_PARAMETER")
    fun a(colors: c_2, composer: Composer, changed: Int) {
        for (item in a) {
            item(colors, composer, 0)
        }
    }
}

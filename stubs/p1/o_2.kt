/*
 * Stands in for androidx.compose.ui.Modifier.Companion (the empty modifier) under its shortened
 * name; field a is the instance. It behaves as the library's empty Modifier (every member is
 * Modifier.Companion's own).
 */
package p1

import androidx.compose.ui.Modifier

class o_2 private constructor() : r_2, Modifier by Modifier {
    override fun toString(): String = "Modifier"
    companion object {
        @JvmField val a: o_2 = o_2()
    }
}

/*
 * Stands in for Compose UI's TypefaceDirtyTrackerLinkedList under its shortened name: one resolved
 * typeface state (result) linked to the earlier ones (next); i_3 is the typeface the state held
 * when it was resolved (the library's `typeface`). A plain stand-in: the library keeps it internal.
 */
package a7

import androidx.compose.runtime.State

class f_2(@JvmField val result: Any?, @JvmField val next: Any?) {
    @JvmField val i_3: Any? = (result as State<*>).value
}

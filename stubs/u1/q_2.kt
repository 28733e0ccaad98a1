/*
 * Stands in for androidx.compose.ui.focus.FocusProperties (the receiver of Modifier.focusProperties)
 * under its shortened name: holds the library's receiver; i(flag) sets canFocus.
 */
package u1

import androidx.compose.ui.focus.FocusProperties

class q_2(@JvmField val properties: FocusProperties) : FocusProperties by properties {
    fun i(canFocus: Boolean) {
        properties.canFocus = canFocus
    }
}

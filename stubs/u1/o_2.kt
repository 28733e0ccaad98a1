/*
 * Stands in for androidx.compose.ui.focus.FocusOwnerImpl (the FocusManager LocalFocusManager gives)
 * under its shortened name: holds the library's FocusManager; h(direction, ...) is moveFocus with
 * the packed FocusDirection int, a(force) clearFocus.
 */
package u1

import androidx.compose.ui.focus.FocusManager

class o_2(@JvmField val manager: FocusManager) : l_2, FocusManager by manager {
    fun h(direction: Int, unused: Boolean): Boolean = manager.moveFocus(focusDirection(direction))
    fun a(force: Boolean) = manager.clearFocus(force)
}

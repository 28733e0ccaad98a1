/*
 * Stands in for androidx.compose.ui.focus.FocusRequester under its shortened name: holds the
 * library's requester; a() is requestFocus (optionally with a FocusDirection int), b() freeFocus,
 * c() captureFocus.
 */
package u1

import androidx.compose.ui.focus.FocusRequester

class l_2 {
    @JvmField val requester = FocusRequester()
    fun a(): Boolean = requester.requestFocus()
    fun a(direction: Int): Boolean = requester.requestFocus(focusDirection(direction))
    fun b(): Boolean = requester.freeFocus()
    fun c(): Boolean = requester.captureFocus()
}

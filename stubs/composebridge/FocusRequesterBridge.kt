// Stands in for the compiled call FocusRequester.requestFocus-3ESFkO8$default(requester, 0, 1, null)
// (Compose UI's requestFocus with its default direction), which Java callers can't name; it hands
// on to androidx.compose.ui.focus.FocusRequester.requestFocus().
package composebridge

import androidx.compose.ui.focus.FocusRequester

object FocusRequesterBridge {
    @JvmStatic
    fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()
}

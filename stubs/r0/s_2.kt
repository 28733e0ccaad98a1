/*
 * Stands in for foundation's LegacyTextInputMethodRequest under its shortened name: the request a
 * legacy text field's input session hands to the platform. Implements the real
 * androidx.compose.ui.platform.PlatformTextInputMethodRequest; the library's editing connection is
 * internal, so this one is the platform's plain connection on the view.
 */
package r0

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.ui.platform.PlatformTextInputMethodRequest

class s_2(
    @JvmField val view: View,
    @JvmField val localToScreen: a_2,
    @JvmField val inputMethodManager: l_2,
) : PlatformTextInputMethodRequest {
    override fun createInputConnection(outAttributes: EditorInfo): InputConnection =
        BaseInputConnection(view, false)
}

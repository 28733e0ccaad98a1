/*
 * Stands in for androidx.compose.ui.platform.PlatformTextInputSessionScope under its shortened name
 * (the scope a text-input session runs in): f is its view, a(request) its startInputMethod, which
 * never returns. Hands on to the real session scope.
 */
package q2

import android.view.View
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope

class p0_2(@JvmField val scope: PlatformTextInputSessionScope) {
    val f: View get() = scope.view

    suspend fun a(request: PlatformTextInputMethodRequest): Nothing = scope.startInputMethod(request)
}

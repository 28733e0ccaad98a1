/*
 * Stands in for androidx.compose.ui.focus.FocusState under its shortened name: a() isFocused,
 * b() hasFocus, c() isCaptured. The focus stand-ins (u1.d_2) hand the project's callbacks an
 * f0_2 holding the library's FocusState.
 */
package u1

import androidx.compose.ui.focus.FocusState

interface g0_2 : FocusState {
    fun a(): Boolean = isFocused
    fun b(): Boolean = hasFocus
    fun c(): Boolean = isCaptured
}

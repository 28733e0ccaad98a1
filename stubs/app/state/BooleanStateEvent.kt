/*
 * Stands in for androidx.compose.ui.focus.FocusState under the name CodecUtils imports from
 * app.state; read() is the focus flag the code copies into a state (isFocused).
 */
package app.state

import androidx.compose.ui.focus.FocusState

typealias BooleanStateEvent = FocusState

fun FocusState.read(): Boolean = isFocused

/*
 * Stands in for androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged under the name the
 * compiled callers use (package focus); hands on to the library.
 */
package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import p1.r_2
import p1.real
import p1.ref

object FocusModifiers {
    @JvmStatic fun onFocusChanged(m: Modifier?, onChanged: Function1<FocusState, *>): r_2 =
        m.real().onFocusChanged { onChanged(it) }.ref()
}

/*
 * Stands in for androidx.compose.ui.platform's WindowInfo implementation (WindowInfoImpl, internal
 * to the library) under its shortened name: the library's WindowInfo, with a the window-focus state
 * read from it. q2.l1_2.t (LocalWindowInfo) hands one over.
 */
package q2

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.WindowInfo

class w1_2(info: WindowInfo) : WindowInfo by info {
    @JvmField val a: State<Boolean> = derivedStateOf { info.isWindowFocused }
}

/*
 * Stands in for a modifier function under the shortened name rb.v0 that the settings workspace puts
 * on its section list together with the list's state (c0.x, the LazyListState). Its one caller tells
 * no more of it; the list's state already scrolls a focused entry into view (the library's
 * bring-into-view), so the modifier is handed back as it is.
 */
package rb

import androidx.compose.ui.Modifier
import p1.r_2
import p1.ref

object v0 {
    @JvmStatic fun a(m: Modifier, listState: Any?): r_2 = m.ref()
}

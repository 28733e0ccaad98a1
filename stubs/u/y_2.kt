/*
 * Stands in for androidx.compose.foundation's clickable constants under their shortened name: a is
 * TapIndicationDelay, the wait before a press inside a scrollable container is shown (the
 * platform's tap timeout, as the library takes it).
 */
package u

import android.view.ViewConfiguration

object y_2 {
    @JvmField
    val a: Long = ViewConfiguration.getTapTimeout().toLong()
}

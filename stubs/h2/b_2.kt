/*
 * Stands in for androidx.compose.ui.input.key.KeyEvent (the boxed value class over
 * android.view.KeyEvent) under its shortened name: field a is the native event.
 */
package h2

import android.view.KeyEvent

class b_2(@JvmField val a: KeyEvent) {
    /** The native event (KeyEvent.nativeKeyEvent) under the names app.input/app.codec handlers read. */
    val event: KeyEvent get() = a
    val nativeEvent: KeyEvent get() = a

    override fun equals(other: Any?): Boolean = other is b_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
}

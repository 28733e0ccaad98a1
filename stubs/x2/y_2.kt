/*
 * Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under its shortened name:
 * the library's receiver, with f(key, value) its set.
 */
package x2

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

interface y_2 : SemanticsPropertyReceiver {
    fun <T> f(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

    /** set for a key made by name through x2.x. */
    fun f(key: x, value: Any?) = set(key.key, value)
}

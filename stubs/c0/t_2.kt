/*
 * Stands in for foundation's ScrollScope under its shortened name: holds the library's scope;
 * a(delta) is scrollBy, the distance consumed.
 */
package c0

import androidx.compose.foundation.gestures.ScrollScope

class t_2(@JvmField val scope: ScrollScope) {
    fun a(delta: Float): Float = scope.scrollBy(delta)
}

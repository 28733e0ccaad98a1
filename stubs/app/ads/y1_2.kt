/*
 * Stands in for a scroll state as the edge-fade gradient reads it (shortened name): b() whether
 * it can scroll backward (the start edge fades), d() whether it can scroll forward (the end edge
 * fades). Hands on to the library's ScrollableState.
 */
package app.ads

import androidx.compose.foundation.gestures.ScrollableState

class y1_2(@JvmField val state: ScrollableState) {
    fun b(): Boolean = state.canScrollBackward
    fun d(): Boolean = state.canScrollForward
}

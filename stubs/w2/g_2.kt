/*
 * Stands in for Compose UI's ScrollCaptureCandidate (internal to the library) under its shortened
 * name: the scrollable semantics node found, its nesting depth, its bounds and its coordinator. A
 * plain holder.
 */
package w2

import androidx.compose.ui.layout.LayoutCoordinates

class g_2(
    @JvmField val node: x2.q_2,
    @JvmField val depth: Int,
    @JvmField val viewportBoundsInWindow: hi.IntRectRef,
    @JvmField val coordinates: LayoutCoordinates,
)

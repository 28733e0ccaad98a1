/*
 * Stands in for androidx.compose.ui.layout.LayoutCoordinates under its shortened name, as a
 * bring-into-view responder reads it: k0(rect) maps a rectangle (v1.b_2) into the root's bounds
 * (localBoundingBoxOf). Plain: the library's coordinates are made inside layout nodes only.
 */
package p2

interface f1_2 {
    fun k0(rect: v1.b_2): v1.b_2
}

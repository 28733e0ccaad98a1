/*
 * A position in a layout's coordinates (x and y in pixels).
 */
package app.nodes

data class LayoutPosition(val x: Float, val y: Float)

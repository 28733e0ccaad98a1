/*
 * Stands in for a draw-phase object under a shortened name that the compiled border code uses in
 * two roles: the DrawResult a cache scope's onDrawWithContent returns, and the DrawTransform of a
 * draw context (Y(left, top) translate, X(scaleX, scaleY, pivot) scale). Plain: its makers are
 * the library's draw nodes.
 */
package app.coil.fetch

interface f2_2 {
    fun Y(left: Float, top: Float)
    fun X(scaleX: Float, scaleY: Float, pivot: Long)
}

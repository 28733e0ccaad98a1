/*
 * Stands in for the DrawTransform that androidx.compose.ui.graphics.drawscope.CanvasDrawScope's
 * draw context hands out (asDrawTransform, shortened name): g is the draw context (n6.b_2) it
 * transforms.
 */
package s

class f2_2(@JvmField val g: Any)

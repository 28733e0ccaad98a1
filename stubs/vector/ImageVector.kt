/*
 * Stands in for androidx.compose.ui.graphics.vector.ImageVector under the name the compiled
 * callers declare it by (package vector): holds the library's ImageVector (the class is final),
 * which the icon stand-in (p5.q0_2) unwraps to draw.
 */
package vector

class ImageVector(@JvmField val vector: androidx.compose.ui.graphics.vector.ImageVector) {
    override fun equals(other: Any?): Boolean = other is ImageVector && other.vector == vector
    override fun hashCode(): Int = vector.hashCode()
}

/*
 * Stands in for androidx.compose.ui.graphics.vector.PathBuilder under the name the compiled callers
 * construct (package vector): the path commands they call, handed to the library's PathBuilder,
 * whose node list is nodes. The constructor's two arguments are the compiled default-constructor
 * form's leftovers and carry nothing.
 */
package vector

import androidx.compose.ui.graphics.vector.PathNode

class PathBuilder(@Suppress("UNUSED_PARAMETER") unused: Byte, @Suppress("UNUSED_PARAMETER") mask: Int) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()

    /** The commands so far (the library's own list, which each call extends). */
    @JvmField val nodes: List<PathNode> = builder.nodes

    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y) }
    fun horizontalLineTo(x: Float) { builder.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun close() { builder.close() }
}

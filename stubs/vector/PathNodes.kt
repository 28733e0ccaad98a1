/*
 * Stands in for androidx.compose.ui.graphics.vector.PathNode's MoveTo, RelativeLineTo and Close
 * under the names the compiled callers construct (package vector): each holds the library's node
 * (its classes are final), which ImageVectorBuilder.addPath unwraps.
 */
package vector

import androidx.compose.ui.graphics.vector.PathNode

open class PathNodeRef(@JvmField val node: PathNode)

class PathMoveTo(x: Float, y: Float) : PathNodeRef(PathNode.MoveTo(x, y))

class PathRelativeLine(dx: Float, dy: Float) : PathNodeRef(PathNode.RelativeLineTo(dx, dy))

class PathClose private constructor() : PathNodeRef(PathNode.Close) {
    companion object {
        @JvmField val INSTANCE = PathClose()
    }
}

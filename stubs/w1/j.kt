/*
 * Stands in for androidx.compose.ui.graphics.Path under its shortened name: holds the library's
 * path.
 */
package w1

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

class j(@JvmField val path: Path = Path()) {
    /** The Android path under the library's path (AndroidPath.internalPath). */
    val a: android.graphics.Path get() = path.asAndroidPath()

    /** The rectangle AndroidPath keeps for addRect. */
    @JvmField var b: android.graphics.RectF? = null

    /** getBounds() */
    fun c(): v1.b_2 = path.getBounds().let { v1.b_2(it.left, it.top, it.right, it.bottom) }

    /** op(path1, path2, operation): 0 Difference, 1 Intersect, 2 Union, 3 Xor, 4 ReverseDifference. */
    fun d(first: j, second: j, operation: Int): Boolean = path.op(first.path, second.path, pathOperation(operation))

    /** reset() */
    fun e() = path.reset()

    companion object {
        /** Path.addRoundRect(roundRect) */
        @JvmStatic fun b(path: j, rect: v1.c_2) = path.path.addRoundRect(rect.roundRect)

        private fun pathOperation(value: Int): androidx.compose.ui.graphics.PathOperation = when (value) {
            0 -> androidx.compose.ui.graphics.PathOperation.Difference
            1 -> androidx.compose.ui.graphics.PathOperation.Intersect
            2 -> androidx.compose.ui.graphics.PathOperation.Union
            3 -> androidx.compose.ui.graphics.PathOperation.Xor
            else -> androidx.compose.ui.graphics.PathOperation.ReverseDifference
        }
    }
}

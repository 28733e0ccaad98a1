/*
 * Stands in for androidx.compose.ui.graphics.vector.PathBuilder under its shortened name: holds
 * the library's PathBuilder (a final class) and hands each call on to it. The (Byte, Int)
 * constructor is the compiled default-argument form of the no-argument one.
 */
package c2

import androidx.compose.ui.graphics.vector.PathBuilder

class g_2() {
    @JvmField val builder = PathBuilder()

    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Byte, defaults: Int) : this()

    fun moveTo(x: Float, y: Float): g_2 {
        builder.moveTo(x, y)
        return this
    }
}

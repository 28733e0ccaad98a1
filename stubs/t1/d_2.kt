/*
 * Stands in for androidx.compose.ui.draw.CacheDrawScope (the receiver of Modifier.drawWithCache)
 * under its shortened name: holds the library's scope; f is its size (c() the packed value) and
 * b(block) onDrawBehind, the block getting the library's DrawScope.
 */
package t1

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope

class d_2(@JvmField val scope: CacheDrawScope) {
    val f: CachedSize get() = CachedSize(scope.size.packedValue)

    fun b(block: (DrawScope) -> Unit): DrawResult = scope.onDrawBehind { block(this) }

    /** The boxed Size: c() is its packed value (width high, height low). */
    class CachedSize(private val packed: Long) {
        fun c(): Long = packed
    }
}

/*
 * Stands in for androidx.compose.foundation.lazy.LazyListLayoutInfo under its shortened name: holds
 * the library's layout info (read when the stand-in is made); n is totalItemsCount, k the
 * visibleItemsInfo as c0.q_2.
 */
package c0

import androidx.compose.foundation.lazy.LazyListLayoutInfo

class p_2(@JvmField val info: LazyListLayoutInfo) {
    @JvmField val n: Int = info.totalItemsCount
    @JvmField val k: List<q_2> = info.visibleItemsInfo.map { q_2(it) }
}

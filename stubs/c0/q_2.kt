/*
 * Stands in for androidx.compose.foundation.lazy.LazyListItemInfo under its shortened name: holds
 * the library's item info; a is its index, m its size.
 */
package c0

import androidx.compose.foundation.lazy.LazyListItemInfo

class q_2(@JvmField val item: LazyListItemInfo) {
    @JvmField val a: Int = item.index
    @JvmField val m: Int = item.size
}

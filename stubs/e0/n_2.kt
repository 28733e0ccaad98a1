// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt under its
// shortened name: b = LazyLayoutPinnableItem in its compiled form (key, index, pinned items,
// content, composer, changed). It hands on to the library's composable, whose content is the
// compiled composable lambda it was given.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package e0

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object n_2 {
    @JvmStatic
    fun b(key: Any?, index: Int, pinnedItemList: LazyLayoutPinnedItemList, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = content as (Composer, Int) -> Any?
        val f = (@Composable {
            LazyLayoutPinnableItem(key, index, pinnedItemList) { item(currentComposer, 0) }
        }) as (Composer, Int) -> Unit
        f(composer, changed)
    }
}

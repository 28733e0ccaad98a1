/*
 * Supplies a lazy list body as a plain function object, so one instance can be handed directly to
 * LazyRow or LazyColumn as content. On invoke it registers one item per element of itemList with
 * no custom keys. It picks one of two helper sets by variant. Both the content-type helper and the
 * item-content helper receive the same list, so the item count and each per-index lookup come from
 * one source. The callback goes only to the item-content helper.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.selvemex.tv.presentation.screens.season.SeasonDetailScreenItemsDefault1
import com.selvemex.tv.presentation.screens.season.SeasonDetailScreenItemsDefault3
import com.selvemex.tv.presentation.screens.season.SeasonDetailScreenItemsDefault4

// Shared items() body: variant 0 fills the seasons LazyRow, any other variant the season detail LazyColumn
class ItemsSectionContent(
    private val itemList: List<*>,
    private val itemCallback: (Any?) -> Any?,
    private val variant: Int,
) : (LazyListScope) -> Unit {
    /**
     * The suppression covers the casts of each composableLambdaInstance result to the
     * LazyItemScope.(Int) item-content type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Any value other than 0, including negative ones, takes the season detail helpers.
        when (variant) {
            // The count is read from itemList when invoke runs. An empty list registers zero items
            // and composes nothing.
            0 -> scope.items(
                // count
                itemList.size,
                // key lambda — null desativa custom key
                null,
                // contentType
                SeasonsSectionItemsDefault3(
                    SeasonsSectionItemsDefault1,
                    itemList
                ),
                // itemContent
                composableLambdaInstance(
                    -632812321,
                    true,
                    SeasonsSectionItemsDefault4(
                        itemList,
                        itemCallback
                    )
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
            else -> scope.items(
                itemList.size,
                null,
                SeasonDetailScreenItemsDefault3(
                    SeasonDetailScreenItemsDefault1,
                    itemList
                ),
                composableLambdaInstance(
                    -632812321,
                    true,
                    SeasonDetailScreenItemsDefault4(
                        itemList,
                        itemCallback
                    )
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}

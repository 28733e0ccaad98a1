package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.presentation.navigation.NavigationLambdaDispatcher

/**
 * Content lambda for a lazy list: one CategoryRailItemContent slot per category (null is the
 * "all" entry), each handed the whole list and reading its own index.
 */
class CategoryRailContent(
    private val items: List<String?>,
    private val title: String?,
    private val focusRequester: FocusRequester,
    private val onHeaderClick: () -> Unit,
    private val onItemClick: (String?) -> Unit,
    private val subtitle: String,
    private val emptyText: String
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys must be unique within the list, since duplicate keys make the lazy list throw.
        // Stable keys keep item state with the same stream.
        val keySelector = NavigationLambdaDispatcher(28)
        // Keys come from the per-item selector; items carry no content type.
        scope.items(
            count = items.size,
            key = { index: Int -> keySelector(items[index]) as Any },
            contentType = { _: Int -> null },
            itemContent = CategoryRailItemContent(
                items,
                title,
                focusRequester,
                onHeaderClick,
                onItemClick,
                subtitle,
                emptyText
            ) as (@Composable LazyItemScope.(Int) -> Unit)
        )
    }
}

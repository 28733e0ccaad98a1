/*
 * Gives a grid item key for each index by passing the item at that index to the dispatcher.
 */
package com.selvemex.tv.presentation.screens.search

import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.presentation.navigation.NavigationLambdaDispatcher

class SearchResultsItemKeyLambda(
    private val dispatcher: NavigationLambdaDispatcher,
    private val items: List<ContentItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = dispatcher(items[index])
}

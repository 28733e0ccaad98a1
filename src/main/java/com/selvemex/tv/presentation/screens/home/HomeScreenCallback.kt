/*
 * One callable whose behaviour is picked by the integer mode, with owner and callback cast to a
 * different type in each mode, so a wrong pairing fails at the cast with ClassCastException. Mode
 * 0 scrolls to the top on focus, mode 1 fills a lazy list with content cards, and any other mode
 * routes a category string.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusState

import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.presentation.navigation.NavigationLambdaDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeScreenCallback(
    private val mode: Int,
    private val owner: Any,
    private val callback: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val focusState = value as FocusState
                // Only gaining focus starts the scroll, and losing focus does nothing; the
                // animation runs in a coroutine launched on the owner scope.
                if (focusState.isFocused) {
                    (owner as CoroutineScope).launch {
                        (callback as ScrollState).animateScrollTo(0)
                    }
                }
            }
            1 -> {
                val lazyListScope = value as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val contentItems = owner as List<ContentItem>
                @Suppress("UNCHECKED_CAST")
                val onItemClick = callback as (ContentItem) -> Unit
                lazyListScope.items(contentItems, key = NavigationLambdaDispatcher(22)) { item ->
                    StreamflixContentCard(
                        content = item,
                        onClick = { onItemClick(item) }
                    )
                }
            }
            else -> {
                val category = value as String
                // The literal "home" goes to the view model's selectCategory, and every other
                // category goes to the callback instead.
                if (category == "home") {
                    (owner as HomeViewModel).selectCategory(category)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (callback as (String) -> Unit).invoke(category)
                }
            }
        }
    }
}

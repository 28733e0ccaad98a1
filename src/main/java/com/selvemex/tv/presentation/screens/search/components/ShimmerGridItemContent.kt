package com.selvemex.tv.presentation.screens.search.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import search.components.ShimmerCard

// Item content for the search shimmer grid: one placeholder card per item.
internal class ShimmerGridItemContent(
    private val items: ArrayList<Any?>,
) {
    @Composable
    fun LazyGridItemScope.invoke(index: Int) {
        // Each item must be a Number; any other value throws before the card renders.
        items[index] as Number
        ShimmerCard()
    }
}

/*
 * Resets the page index to zero when it is at or past the category count.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.runtime.MutableIntState

internal fun clampCategoryPage(
    categories: List<*>,
    pageIndex: MutableIntState
) {
    if (pageIndex.intValue < categories.size) {
        return
    }
    pageIndex.intValue = 0
}

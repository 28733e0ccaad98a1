/*
 * Reads the season at a numeric index and returns null whatever that index is.
 */
package com.selvemex.tv.presentation.screens.detail

import com.selvemex.tv.domain.model.Season

class SeasonItemKeySelector(
    private val keySelector: SeasonItemsKeyDefault,
    private val items: List<Season>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A non-Number argument or an out-of-range index throws here.
        val index = (p1 as Number).toInt()
        val item = items[index]
        return null
    }
}

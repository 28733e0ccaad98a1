package com.selvemex.tv.presentation.screens.search.components

// Key lambda for the search shimmer grid; items have no key.
internal object ShimmerGridNullKey : (Any?) -> Any? {
    /**
     * Ignores its argument and returns null for every item.
     */
    override fun invoke(index: Any?): Any? = null
}

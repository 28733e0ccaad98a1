package com.selvemex.tv.presentation.screens.search.components

// Index-based key lambda for the search shimmer grid.
internal class ShimmerGridKeyLambda(
    private val items: ArrayList<Any?>,
    private val keyLambda: ShimmerGridNullKey,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // Throws if index isn't a Number or falls outside items.
        val idx = (index as Number).toInt()
        val item = items[idx]
        return keyLambda(item)
    }
}

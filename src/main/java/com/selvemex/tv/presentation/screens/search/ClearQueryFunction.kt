/*
 * Wraps a search view model so that invoking it clears the query.
 */
package com.selvemex.tv.presentation.screens.search

private class ClearQueryFunction(
    private val viewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearQuery()
    }
}

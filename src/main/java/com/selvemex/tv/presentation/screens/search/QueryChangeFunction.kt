/*
 * Forwards each new query string to the view model's updateQuery.
 */
package com.selvemex.tv.presentation.screens.search

private class QueryChangeFunction(
    private val viewModel: SearchViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.updateQuery(query)
    }
}

/*
 * Serves as a text-change callback for the category search: each call stores the new text in the
 * shared query state, then passes it to the view model, whichever variant is set.
 */
package com.selvemex.tv.presentation.screens.category

import androidx.compose.runtime.MutableState

class SearchQueryListener(
    private val viewModel: CategoryViewModel,
    private val searchQuery: MutableState<String>,
    // Selects which search callback this instance backs; both update the query alike.
    private val variant: Int
) : (String) -> Unit {
    override fun invoke(q: String) {
        when (variant) {
            0 -> {
                searchQuery.value = q
                viewModel.updateSearchQuery(q)
            }
            else -> {
                searchQuery.value = q
                viewModel.updateSearchQuery(q)
            }
        }
    }
}

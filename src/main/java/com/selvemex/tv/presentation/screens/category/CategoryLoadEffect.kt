package com.selvemex.tv.presentation.screens.category

/**
 * Effect body that loads the category [categoryId] through the ViewModel.
 */
internal class CategoryLoadEffect(
    private val viewModel: CategoryViewModel,
    private val categoryId: String
) {

    /**
     * Delegates category loading to [CategoryViewModel.loadCategory].
     */
    suspend fun execute() {
        // No exception is caught here, so a failing load reaches the caller.
        viewModel.loadCategory(categoryId)
    }
}

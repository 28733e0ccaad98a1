package com.selvemex.tv.presentation.screens.category

/**
 * Effect body that clears the ViewModel's error.
 */
internal class CategoryClearErrorEffect(
    private val viewModel: CategoryViewModel
) {

    /**
     * Delegates error clearing to [CategoryViewModel.clearError].
     */
    suspend fun execute() {
        // Any exception from clearing reaches the caller uncaught.
        viewModel.clearError()
    }
}

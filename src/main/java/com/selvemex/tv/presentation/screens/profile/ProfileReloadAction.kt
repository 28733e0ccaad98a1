/*
 * Callable action that reloads the profile through the view model.
 */
package com.selvemex.tv.presentation.screens.profile

class ProfileReloadAction(
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadProfile()
    }
}

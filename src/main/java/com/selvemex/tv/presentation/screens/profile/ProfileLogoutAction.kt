/*
 * Callable action that starts logout on the profile view model.
 */
package com.selvemex.tv.presentation.screens.profile

class ProfileLogoutAction(
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.logout()
    }
}

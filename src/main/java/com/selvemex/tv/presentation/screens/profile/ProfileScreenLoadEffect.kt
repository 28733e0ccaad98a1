/*
 * Suspend effect wrapper that asks the view model to load the profile.
 */
package com.selvemex.tv.presentation.screens.profile

suspend fun ProfileScreenLoadEffect(viewModel: ProfileViewModel) {
    viewModel.loadProfile()
}

/*
 * Suspend effect wrapper that only clears the view model's current message.
 */
package com.selvemex.tv.presentation.screens.profile

suspend fun ProfileScreenClearMessageEffect(viewModel: ProfileViewModel) {
    viewModel.clearMessage()
}

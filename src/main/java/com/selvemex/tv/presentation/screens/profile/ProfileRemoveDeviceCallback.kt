/*
 * Callback that passes the given string to removeDevice on the view model.
 */
package com.selvemex.tv.presentation.screens.profile

class ProfileRemoveDeviceCallback(
    private val viewModel: ProfileViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.removeDevice(p1)
    }
}

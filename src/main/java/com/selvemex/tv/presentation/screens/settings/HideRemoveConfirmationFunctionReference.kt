/*
 * Binds hideRemoveConfirmation of the given view model as a no-argument callback.
 */
package com.selvemex.tv.presentation.screens.settings

internal fun HideRemoveConfirmationFunctionReference(viewModel: DeviceManagementViewModel): () -> Unit =
    viewModel::hideRemoveConfirmation

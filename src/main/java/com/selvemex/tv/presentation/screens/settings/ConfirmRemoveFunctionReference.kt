/*
 * Binds the given view model's confirmRemoveDevice to a no-argument callback.
 */
package com.selvemex.tv.presentation.screens.settings

internal fun ConfirmRemoveFunctionReference(viewModel: DeviceManagementViewModel): () -> Unit = viewModel::confirmRemoveDevice

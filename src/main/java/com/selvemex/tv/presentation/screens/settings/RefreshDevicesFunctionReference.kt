/*
 * Binds the given view model's refresh method as a no-argument callback.
 */
package com.selvemex.tv.presentation.screens.settings

internal fun RefreshDevicesFunctionReference(viewModel: DeviceManagementViewModel): () -> Unit = viewModel::refresh

/*
 * Binds showRemoveConfirmation of the given view model as a callback that passes its DeviceInfo
 * argument straight through.
 */
package com.selvemex.tv.presentation.screens.settings

import com.selvemex.tv.domain.model.DeviceInfo

internal fun ShowRemoveConfirmationFunctionReference(viewModel: DeviceManagementViewModel): (DeviceInfo) -> Unit =
    viewModel::showRemoveConfirmation

/*
 * Builds a suspending coroutine-scope block that clears the view model's error each time it runs.
 */
package com.selvemex.tv.presentation.screens.settings

import kotlinx.coroutines.CoroutineScope

internal fun ClearErrorEffect(viewModel: DeviceManagementViewModel): suspend CoroutineScope.() -> Unit = {
                viewModel.clearError()
            }

/*
 * Reads the current token once from the manager's token flow, suspending until it emits.
 */
package com.selvemex.tv.presentation.player

import kotlinx.coroutines.flow.first

internal class CreateDataSourceFactory2(
    private val manager: ExoPlayerManager,
) {

    suspend fun invoke(): String? = manager.tokenManager.tokenFlow().first()

}

package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.presentation.player.MpvPlayerManager
import kotlinx.coroutines.flow.FlowCollector

// kind 0 collects the preferred player type, any other value the hardware decoding mode
class PlayerSettingCollector(
    private val viewModel: EpisodicPlayerViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The cast throws if a null or non-String value is emitted, and the exception ends
            // collection.
            0 -> viewModel.preferredPlayerType = value as String
            else -> {
                val manager: MpvPlayerManager = viewModel.mpvPlayerManager
                // The mode is stored even when the manager is not yet initialized.
                manager.hwdecMode = value as String
                // a running player picks up the new mode at once
                if (manager.isInitialized) {
                    manager.applyHwdecMode()
                }
            }
        }
    }
}

/*
 * Returns overlay content chosen by variant: 0 shows the subtitle style editor, anything else the
 * subtitle timing screen. Both branches read PlayerUiState through the MutableState inside the
 * lambda, so Compose recomposes them when the state changes. Both wrap onAction in handlers
 * remembered with onAction as the key, so the handlers are rebuilt only when the controller
 * instance changes.
 */
package app.player2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal fun PlayerOverlayContent(
    onAction: PlayerController,
    viewModel: MutableState<PlayerUiState>,
    variant: Int,
): @Composable Any.() -> Unit = {
    when (variant) {
        0 -> {
            Box(modifier = Modifier.fillMaxSize()) {
                val s = viewModel.value.subtitleStyle
                SubtitleStyleEditor(
                    settings = s,
                    onAction = remember(onAction) { PlayerActionHandler(onAction, 17) },
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }
        else -> {
            // The receiver is typed Any, so this branch must be invoked with a BoxScope receiver
            // to use align; any other receiver throws ClassCastException. Branch 0 creates its own
            // Box and needs no cast.
            with(this as BoxScope) {
                SubtitleTimingScreen(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    currentTiming = viewModel.value.currentTiming,
                    selectedSubtitle = viewModel.value.selectedSubtitle,
                    sources = viewModel.value.sources,
                    selectedSourceIndex = viewModel.value.selectedSourceIndex,
                    timingOffsetMs = viewModel.value.timingOffsetMs,
                    timingOffsetAuto = viewModel.value.timingOffsetAuto,
                    supportsOnlineTiming = viewModel.value.supportsOnlineTiming,
                    onAction = remember(onAction) { StreamClient(onAction, 14) },
                    onSourceSelected = remember(onAction) { PlayerActionHandler(onAction, 20) },
                )
            }
        }
    }
}

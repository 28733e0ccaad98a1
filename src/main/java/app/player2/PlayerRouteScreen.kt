/*
 * The player route's screen (player/{streamUrl}/{title}?…) on the entry's PlayerViewModel, which
 * reads the route's arguments itself. The tree holds no player screen of the v3 program, only pieces
 * of one: the route's stream plays as the view model loads a stream (PlaybackLoader.load of its
 * session URL), its ExoPlayer shows in the PlayerView SwitchLambda kind 2 builds, and over the video
 * the title bar and the aspect toast that ComposableBlocks kinds 3 and 0 draw from PlayerUiState.
 */
@file:JvmName("PlayerRouteScreenKt")

package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView

@Composable
fun PlayerRouteScreen(viewModel: PlayerViewModel) {
    val state by viewModel.uiState.collectAsState()
    val controller = viewModel.playerController
    LaunchedEffect(viewModel) { PlaybackLoader.load(controller, controller.playbackUrl, controller.currentVideoId) }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        val player = viewModel.exoPlayer
        if (player != null) {
            val viewState = remember { mutableStateOf<PlayerView?>(null) }
            AndroidView(
                factory = { context -> SwitchLambda(player, viewState, 2)(context) as PlayerView },
                modifier = Modifier.fillMaxSize(),
                update = { view -> if (view.player !== player) view.player = player },
            )
        }
        if (state.controlsVisible) PlayerTitleBar(state, currentComposer, 0)
        if (state.aspectToastVisible) {
            Box(modifier = Modifier.align(Alignment.TopCenter).padding(top = 48.dp)) {
                AspectRatioRow(0, currentComposer, state.aspectToastMessage)
            }
        }
    }
}

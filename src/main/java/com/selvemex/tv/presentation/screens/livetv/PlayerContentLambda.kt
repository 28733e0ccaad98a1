package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer

/**
 * Lambda que proporciona el contenido del player.
 *
 * El contenido se agrupa con key() sobre el canal y el slot, de modo que
 * se recrea al cambiar cualquiera de los dos.
 */
class PlayerContentLambda(
    private val player: ExoPlayer,
    private val channelKey: State<String?>,
    private val slotIndex: State<Int>
) {
    @Composable
    fun Content() {
        // A change to either the channel or the slot disposes and recreates SinglePlayerView. The
        // same ExoPlayer instance is reused in both cases.
        key(channelKey.value, slotIndex.value) {
            SinglePlayerView(
                player = player,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

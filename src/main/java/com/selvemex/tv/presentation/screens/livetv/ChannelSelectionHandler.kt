package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.presentation.screens.player.PlayerViewModel

/**
 * Handler para selección de canales en LiveTVScreen.
 *
 * Maneja la selección de un canal de la lista, actualizando el estado
 * y determinando si se debe reutilizar el player existente o cargar
 * un nuevo stream.
 *
 * @property channelIndices Map de ids de canal a su número
 * @property playerViewModel ViewModel del player
 * @property selectedStreamId Estado del stream seleccionado
 * @property exoPlayerState Estado del player (null si no está inicializado)
 * @property currentStreamId Estado del stream actual
 * @property currentChannelNumber Estado del número de canal actual
 * @property isPlayerActive Estado del flag de player activo
 * @property lastSwitchTime Timestamp del último cambio de canal
 * @property switchCount Contador de cambios de canal
 */
class ChannelSelectionHandler(
    private val channelIndices: Map<String, Int>,
    private val playerViewModel: PlayerViewModel,
    private val selectedStreamId: MutableState<String?>,
    private val exoPlayerState: State<ExoPlayer?>,
    private val currentStreamId: MutableState<String?>,
    private val currentChannelNumber: MutableState<Int?>,
    private val isPlayerActive: MutableState<Boolean>,
    private val lastSwitchTime: MutableState<Long>,
    private val switchCount: MutableState<Long>
) : (ContentStream) -> Unit {

    /**
     * Selecting the channel that is already selected only restarts the existing player. Any other
     * selection, or a missing player, triggers a full stream load and counts as a switch.
     */
    override fun invoke(channel: ContentStream) {
        val isSameChannel = selectedStreamId.value == channel.id
        // Reuse needs both the same id and a live player. With a null player, the same channel is
        // reloaded from scratch.
        val canReuse = isSameChannel && exoPlayerState.value != null

        if (canReuse) {
            // Mismo canal con player existente: reutilizarlo sin cargar el stream de nuevo
            currentStreamId.value = channel.id
            // An id missing from channelIndices yields a null channel number rather than an error.
            currentChannelNumber.value = channelIndices[channel.id]

            val player = exoPlayerState.value
            if (player != null) {
                (player as x0.A_2).W(true)
                // This extra call runs only when the player reports idle or ended, not while it is
                // buffering or ready.
                if (player.F() == Player.STATE_IDLE || player.F() == Player.STATE_ENDED) {
                    player.O()
                }
                (player as a1.d_2).i()
            }
            // Reselecting leaves lastSwitchTime and switchCount unchanged, so it is not counted as
            // a channel switch.
            isPlayerActive.value = true
        } else {
            // Nuevo canal - cargar stream
            isPlayerActive.value = false
            selectedStreamId.value = channel.id
            currentStreamId.value = channel.id
            currentChannelNumber.value = channelIndices[channel.id]
            lastSwitchTime.value = System.currentTimeMillis()
            // This counts every new-channel selection, including reloads of the same channel after
            // the player was lost.
            switchCount.value = switchCount.value + 1
            playerViewModel.loadContentStream(channel.id)
        }
    }
}

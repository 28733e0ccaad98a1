/*
 * Switches the ExoPlayer source between the SSA/ASS (libass) subtitle path and the plain one once
 * the listener found out whether the stream has SSA subtitles (PlayerViewModel2.lastSsaState),
 * then prepares the stream again. The listener stored the position as pendingSeek, so the next
 * STATE_READY returns there, and the title's subtitle choice is made again on the new tracks.
 */
package app.player2

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.DefaultExtractorsFactory
import app.mode.OverlayMode
import app.overlay.OverlayHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SsaRendererSwitchTask(
    @JvmField val viewModel: PlayerViewModel2,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(UnstableApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val useSsa = viewModel.lastSsaState ?: return
        val player = viewModel.player ?: return
        val factory = viewModel.playbackSourceFactory
        if (useSsa) {
            val handler = OverlayHandler(OverlayMode.CUE)
            val parserFactory = SsaSubtitleParserFactory(handler)
            factory.subtitleParserFactory = parserFactory
            factory.extractorsFactory = SubtitleExtractorsFactory(DefaultExtractorsFactory(), parserFactory, handler)
        } else {
            factory.extractorsFactory = null
            factory.subtitleParserFactory = null
        }
        viewModel.ssaRendererActive = useSsa
        viewModel.subtitlePreferenceApplied = false
        PlaybackHelper.preparePlayer(viewModel, player)
    }
}

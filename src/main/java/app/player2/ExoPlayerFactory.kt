/*
 * Builds an ExoPlayer whose subtitle parsing, extraction and rendering all go through one
 * OverlayHandler created for the given overlayMode. The given extractors factory is wrapped in a
 * SubtitleExtractorsFactory and paired with an SsaSubtitleParserFactory, both holding that
 * handler. These two are set on the optional mediaSourceFactory and on a new
 * DefaultMediaSourceFactory passed to the builder. After build, the handler is added as a player
 * listener and given a Handler on the player's application looper.
 */
package app.player2

import android.content.Context
import android.os.Handler
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import app.mode.OverlayMode
import app.overlay.OverlayHandler
import app.rendering.OverlayRenderersFactory

/**
 * Builds the playback ExoPlayer.
 */
object ExoPlayerFactory {

    @JvmStatic
    fun createPlayer(
        playerBuilder: ExoPlayer.Builder,
        context: Context,
        overlayMode: OverlayMode,
        mediaSourceFactory: PlaybackSourceFactory?,
        dataSourceFactory: DefaultDataSource.Factory,
        extractorsFactory: DefaultExtractorsFactory,
        renderersFactory: DefaultRenderersFactory
    ): ExoPlayer {
        // This one instance is shared by every factory below, so the handler and effectsRenderer
        // fields set after build are visible to all of them.
        val processor = OverlayHandler(overlayMode)
        val subtitleParserFactory = SsaSubtitleParserFactory(processor)
        val overlayExtractorsFactory = SubtitleExtractorsFactory(
            extractorsFactory,
            subtitleParserFactory,
            processor,
        )
        // When mediaSourceFactory is null this step is skipped, and only the new
        // DefaultMediaSourceFactory is configured.
        mediaSourceFactory?.let {
            it.extractorsFactory = overlayExtractorsFactory
            it.subtitleParserFactory = subtitleParserFactory
        }
        val source = DefaultMediaSourceFactory(
            /* dataSourceFactory = */ dataSourceFactory,
            /* extractorsFactory = */ overlayExtractorsFactory
        )
        source.setSubtitleParserFactory(subtitleParserFactory)
        return playerBuilder.setMediaSourceFactory(source)
            .setRenderersFactory(OverlayRenderersFactory(processor, renderersFactory))
            .build().apply {
                addListener(processor)
                // This needs the built player, so it happens inside apply, after build().
                processor.handler = Handler(getApplicationLooper())
                // Only the effects modes bind an extra component to the player.
                if (overlayMode == OverlayMode.EFFECTS_CANVAS ||
                    overlayMode == OverlayMode.EFFECTS_OPEN_GL
                ) {
                    // The third argument is true only for EFFECTS_OPEN_GL; in every other mode
                    // effectsRenderer is left unassigned here.
                    processor.effectsRenderer = b1.x0_2(
                        processor,
                        this,
                        overlayMode == OverlayMode.EFFECTS_OPEN_GL,
                    )
                }
            }
    }
}

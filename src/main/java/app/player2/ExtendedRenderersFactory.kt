/*
 * Customizes media3's DefaultRenderersFactory so the audio sink and text renderers use the app's
 * own pieces. buildAudioSink picks one of two DefaultAudioSink setups from legacyAudioPath, and
 * both paths report to onSinkReady: with null on the legacy path, or with the wrapped output
 * provider otherwise. buildTextRenderers lets the base class build its text renderers against a
 * wrapped TextOutput. It then swaps each new renderer for a SubtitleDelayRenderer that shares
 * outputWrapper.
 */
package app.player2

import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.text.TextOutput
import app.common.PositionSupplier
import app.lambda.MultiLambda2

internal class ExtendedRenderersFactory(
    context: Context,
    private val outputWrapper: PositionSupplier,
    private val subtitleFilter: RendererCallback,
    private val gainAudioProcessor: VolumeAudioProcessor,
    private val playbackSpeed: RendererCallback,
    private val legacyAudioPath: Boolean,
    private val onSinkReady: MultiLambda2,
) : DefaultRenderersFactory(context) {
    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioOutputPlaybackParameters: Boolean,
    ): AudioSink {
        // On the legacy path onSinkReady always gets null, before the sink is built. Both
        // AudioTrack and audio-output playback parameters are turned off here, whatever the caller
        // passed, and gainAudioProcessor is the only processor supplied.
        if (legacyAudioPath) {
            onSinkReady.invoke(null)
            Log.w(
                "PlayerViewModel",
                "EXO DASH direct audio sink: using legacy AudioTrack path to avoid spurious timestamp drift",
            )
            return DefaultAudioSink
                .Builder(context)
                .setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(false)
                .setEnableAudioOutputPlaybackParameters(false)
                .setAudioTrackBufferSizeProvider(PcmBufferSizeProvider())
                .setAudioProcessors(arrayOf(gainAudioProcessor))
                .build()
        }

        // The max speed is the largest entry in PlaybackSpeedOptions.speeds, or 2f if the list is
        // empty; speeds [0.5, 1, 1.5] give 1.5. The current speed from playbackSpeed is cast to
        // Number, so a non-numeric result throws ClassCastException. onSinkReady receives the
        // provider before the sink exists.
        val provider =
            AudioTrackAudioOutputProvider
                .Builder(context)
                .setAudioTrackBufferSizeProvider(PcmBufferSizeProvider())
                .setMaxPlaybackSpeed(PlaybackSpeedOptions.speeds.maxOrNull() ?: 2f)
                .build()
                .let(::PassthroughAudioOutputProvider)
                .apply { updateSpeedState((playbackSpeed.invoke() as Number).toFloat(), bypass = false) }
                .also { p -> onSinkReady.invoke(p) }

        // Unlike the legacy path, the caller's enableAudioOutputPlaybackParameters is honoured and
        // output goes through the wrapped provider.
        return DefaultAudioSink
            .Builder(context)
            .setEnableFloatOutput(enableFloatOutput)
            .setEnableAudioOutputPlaybackParameters(enableAudioOutputPlaybackParameters)
            .setAudioProcessors(arrayOf(gainAudioProcessor))
            .setAudioOutputProvider(provider)
            .build()
    }

    override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>,
    ) {
        // The base renderers are given CatalogLoader, which combines output and subtitleFilter,
        // rather than the original output.
        val wrappedOutput = CatalogLoader(output, subtitleFilter)
        // If out already holds 2 renderers and the base call adds 1, only index 2 is replaced.
        val startIndex = out.size
        super.buildTextRenderers(context, wrappedOutput, outputLooper, extensionRendererMode, out)
        // Wrap only the renderers added by the call above.
        for (index in startIndex until out.size) {
            out[index] = SubtitleDelayRenderer(out[index], outputWrapper)
        }
    }
}

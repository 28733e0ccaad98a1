/*
 * Wraps an AudioTrack output provider so that, once playback speed requires PCM, compressed
 * passthrough formats such as AC-3, E-AC-3, AC-4, TrueHD and DTS stop being reported as directly
 * supported. updateSpeedState sets the flag and notifies the registered listeners so they can
 * query getFormatSupport again.
 */
package app.player2

import androidx.annotation.OptIn
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.AudioOutputProvider
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider
import androidx.media3.exoplayer.audio.ForwardingAudioOutputProvider
import java.util.concurrent.CopyOnWriteArraySet

@OptIn(UnstableApi::class)
class PassthroughAudioOutputProvider(
    delegate: AudioTrackAudioOutputProvider,
) : ForwardingAudioOutputProvider(delegate) {

    /**
     * Mirrors the listeners given to the delegate so format-support changes can be announced from
     * here; the copy-on-write set allows iteration while listeners are added or removed.
     */
    private val speedListeners = CopyOnWriteArraySet<AudioOutputProvider.Listener>()
    @Volatile private var speedForcedPcm: Boolean = false

    fun updateSpeedState(speed: Float, forcePcmForSpeedAdjustments: Boolean) {
        // Zero, negative or NaN speeds are treated as 1x and never force PCM; for example speed
        // 1.5 with the force flag set turns forcing on.
        val safeSpeed = speed.takeIf { it > 0f } ?: 1f
        val wasForcedPcm = speedForcedPcm
        // Once forced, PCM output stays forced.
        if (forcePcmForSpeedAdjustments && safeSpeed != 1f) {
            speedForcedPcm = true
        }

        // Listeners hear only the first transition to forced, since the flag never returns to
        // false.
        if (wasForcedPcm != speedForcedPcm) {
            speedListeners.forEach { it.onFormatSupportChanged() }
        }
    }

    override fun addListener(listener: AudioOutputProvider.Listener) {
        speedListeners.add(listener)
        super.addListener(listener)
    }

    override fun removeListener(listener: AudioOutputProvider.Listener) {
        speedListeners.remove(listener)
        super.removeListener(listener)
    }

    override fun getFormatSupport(formatConfig: AudioOutputProvider.FormatConfig): AudioOutputProvider.FormatSupport {
        val baseSupport = super.getFormatSupport(formatConfig)
        val format = formatConfig.format
        // Matches either the MIME type or a substring of the codecs string, so a format with a
        // generic MIME type but ec-3 in its codecs still counts.
        val isCompressedPassthroughFormat = format.sampleMimeType.let { mime ->
            mime == MimeTypes.AUDIO_E_AC3 ||
                mime == MimeTypes.AUDIO_E_AC3_JOC ||
                mime == MimeTypes.AUDIO_AC3 ||
                mime == MimeTypes.AUDIO_AC4 ||
                mime == MimeTypes.AUDIO_TRUEHD ||
                mime == MimeTypes.AUDIO_DTS ||
                mime == MimeTypes.AUDIO_DTS_HD ||
                mime == MimeTypes.AUDIO_DTS_EXPRESS ||
                mime?.startsWith("audio/vnd.dts") == true
        } || format.codecs?.let { codecs ->
            codecs.contains("ac-3", ignoreCase = true) ||
                codecs.contains("ac-4", ignoreCase = true) ||
                codecs.contains("ec-3", ignoreCase = true) ||
                codecs.contains("dts", ignoreCase = true) ||
                codecs.contains("truehd", ignoreCase = true) ||
                codecs.contains("dtshd", ignoreCase = true)
        } == true

        // Downgrade direct support (2) to unsupported (0) while PCM output is forced.
        if (
            speedForcedPcm &&
            isCompressedPassthroughFormat &&
            baseSupport.supportLevel == 2
        ) {
            return AudioOutputProvider.FormatSupport.Builder()
                .setFormatSupportLevel(0)
                .build()
        }

        return baseSupport
    }
}

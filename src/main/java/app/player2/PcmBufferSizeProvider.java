/*
 * Chooses the AudioTrack buffer size for DefaultAudioSink. Passthrough output uses a fixed size
 * per encoded format. PCM output with a known rate and channel count scales with sample rate times
 * PCM frame size. Anything else goes to the library's default provider. Both sized paths are raised
 * to at least the minimum buffer size the sink passes in.
 */
package app.player2;

import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

// ── 1. PCM SIZE PROVIDER ───────────────────────────────────────────────────
@UnstableApi
public final class PcmBufferSizeProvider implements DefaultAudioSink.AudioTrackBufferSizeProvider {
    @Override
    public final int getBufferSizeInBytes(
            int minBufferSize, int encoding, int outputMode,
            int sampleRate, int channelCount, int maxAudioTrackPlaybackSpeed,
            double audioTrackPlaybackSpeed) {

        // ── Passthrough ──────────────────────────────────────────────────────
        if (outputMode == DefaultAudioSink.OUTPUT_MODE_PASSTHROUGH) {
            int buffer = switch (encoding) {
                // AC3 takes three times the minimum but at least 12 KiB. For example,
                // minBufferSize 3000 gives max(9000, 12288) = 12288.
                case C.ENCODING_AC3             -> Math.max(minBufferSize * 3, 12 * 1024);
                case C.ENCODING_E_AC3,
                     C.ENCODING_E_AC3_JOC       -> 21 * 1024;
                case C.ENCODING_DTS             -> 43696;
                case C.ENCODING_DTS_HD,
                     C.ENCODING_DOLBY_TRUEHD    -> 120 * 1024;
                // Unknown passthrough encodings get 64 KiB plus a warning log, instead of falling
                // through to the default provider.
                default -> {
                    Log.w("AudioTrackBuffer", "Unknown PT encoding=" + encoding + " → 65536B");
                    yield 64 * 1024;
                }
            };
            if (buffer > 0) {
                // The passthrough result never drops below the sink's minimum. For example, the
                // E-AC3 size of 21504 with minBufferSize 30000 returns 30000.
                buffer = Math.max(buffer, minBufferSize);
                switch (encoding) {
                    case C.ENCODING_PCM_16BIT:
                    case C.ENCODING_PCM_FLOAT:
                    case C.ENCODING_AC3:
                    case C.ENCODING_E_AC3:
                    case C.ENCODING_DTS:
                    case C.ENCODING_DTS_HD:
                    case C.ENCODING_DOLBY_TRUEHD:
                    case C.ENCODING_E_AC3_JOC:
                        return buffer;

                    default:
                        // Builds a label for an unlisted encoding that is never used
                        new StringBuilder("?").append(encoding);
                        return buffer; // Fallback if encoding is unknown
                }
            }
        }

        // ── PCM ──────────────────────────────────────────────────────────────
        if (outputMode == DefaultAudioSink.OUTPUT_MODE_PCM
                && sampleRate > 0 && channelCount > 0) {
            long bytesPerSecond = (long) Util.getPcmFrameSize(encoding, channelCount) * sampleRate;
            int bufferMs = 200;
            // Computed in long so the product cannot overflow int. For example, 48000 Hz, 2
            // channels and 16-bit samples give 192000 × 200 / 1000 = 38400, which is returned
            // unless minBufferSize is larger.
            int desired = (int) (bytesPerSecond * bufferMs / 1000);
            return Math.max(desired, minBufferSize);
        }

        return DEFAULT.getBufferSizeInBytes(
                minBufferSize, encoding, outputMode,
                sampleRate, channelCount, maxAudioTrackPlaybackSpeed, audioTrackPlaybackSpeed
        );
    }
}

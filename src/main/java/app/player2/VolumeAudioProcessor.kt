/*
 * Scales PCM audio samples by a volume factor inside a Media3 audio pipeline. Only 16-bit and
 * float PCM are accepted. Any other encoding is reported as `NOT_SET`, which leaves the processor
 * inactive. Each input buffer is copied into a freshly sized output buffer and flipped for
 * reading.
 */
package app.player2

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToInt

class VolumeAudioProcessor : BaseAudioProcessor() {

    @Volatile
    var volume: Float = 0f

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        return when (inputAudioFormat.encoding) {
            C.ENCODING_PCM_16BIT,
            C.ENCODING_PCM_FLOAT -> inputAudioFormat
            else -> AudioProcessor.AudioFormat.NOT_SET
        }
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        if (!inputBuffer.hasRemaining()) return
        val outputBuffer = replaceOutputBuffer(inputBuffer.remaining())
        // Reading the volume once keeps a single factor for the whole buffer, even if it changes
        // mid-call.
        val volume = volume

        // Exactly 1 copies the bytes through unchanged.
        if (volume == 1f) {
            outputBuffer.put(inputBuffer)
            outputBuffer.flip()
            return
        }

        when (inputAudioFormat.encoding) {
            C.ENCODING_PCM_16BIT -> {
                inputBuffer.order(ByteOrder.nativeOrder())
                outputBuffer.order(ByteOrder.nativeOrder())
                while (inputBuffer.remaining() >= 2) {
                    // Results are rounded and then clamped; for example, a sample of 20000 at
                    // volume 2 gives 40000, which is clamped to 32767.
                    val scaled = (inputBuffer.short * volume).roundToInt()
                    outputBuffer.putShort(scaled.coerceIn(-32768, 32767).toShort())
                }
                // A trailing odd byte that doesn't make up a whole sample is copied unchanged.
                if (inputBuffer.hasRemaining()) outputBuffer.put(inputBuffer)
            }

            C.ENCODING_PCM_FLOAT -> {
                inputBuffer.order(ByteOrder.nativeOrder())
                outputBuffer.order(ByteOrder.nativeOrder())
                while (inputBuffer.remaining() >= 4) {
                    // Float samples are clamped to the nominal range of -1 to 1.
                    val scaled = (inputBuffer.float * volume).coerceIn(-1f, 1f)
                    outputBuffer.putFloat(scaled)
                }
                if (inputBuffer.hasRemaining()) outputBuffer.put(inputBuffer)
            }

            else -> outputBuffer.put(inputBuffer)
        }

        outputBuffer.flip()
    }
}

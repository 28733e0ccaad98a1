/*
 * Holds the shared HTTP client setting and the size-capped body reader. `current` is volatile, so
 * a replacement client is seen by all threads. `delegating` always forwards to it.
 */
package app.net

import java.io.ByteArrayOutputStream
import java.io.InputStream

object HttpTransport {
    @Volatile
    @JvmField
    var current: LinkResolver = HttpPoster(1)

    @JvmField
    val delegating = HttpPoster(0)

    // Reads at most 8 KiB of the body; an empty body yields null.
    fun readBodyLimited(stream: InputStream?): String? {
        return stream?.use { input ->
            val buf = ByteArrayOutputStream()
            val chunk = ByteArray(2048)
            // For example, a 10000-byte body is read in four 2048-byte chunks up to 8192 bytes,
            // and the rest is never read. `use` closes the stream either way.
            while (buf.size() < 8192) {
                val read = input.read(chunk, 0, minOf(chunk.size, 8192 - buf.size()))
                if (read <= 0) break
                buf.write(chunk, 0, read)
            }
            buf.toByteArray().takeIf { it.isNotEmpty() }?.toString(Charsets.UTF_8)
        }
    }
}

/*
 * Header and MIME helpers for PlaybackSourceFactory. sanitizeHeaders keeps only header pairs an
 * HTTP request can carry (trimmed, non-blank name, no line breaks). detectMimeType picks the
 * streaming type: a forced type wins, then the response's Content-Type, then the URL's HLS, DASH
 * or Smooth Streaming token (the factory's patterns); anything else stays null.
 */
package app.player2

import androidx.media3.common.MimeTypes
import java.util.Locale

class SourceHeaderUtils {

    fun sanitizeHeaders(headers: Map<String, String>): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for ((rawName, rawValue) in headers) {
            val name = rawName.trim()
            val value = rawValue.trim()
            if (name.isEmpty() || name.any { it == '\r' || it == '\n' || it == ':' }) continue
            if (value.any { it == '\r' || it == '\n' }) continue
            result[name] = value
        }
        return result
    }

    fun detectMimeType(url: String, forcedMimeType: String?, responseHeaders: Map<String, String>): String? {
        forcedMimeType?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }

        val contentType = responseHeaders.entries
            .firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }
            ?.value?.substringBefore(';')?.trim()?.lowercase(Locale.ROOT)
        when {
            contentType == null -> Unit
            contentType.contains("mpegurl") -> return MimeTypes.APPLICATION_M3U8
            contentType.contains("dash+xml") -> return MimeTypes.APPLICATION_MPD
            contentType.contains("vnd.ms-sstr+xml") -> return MimeTypes.APPLICATION_SS
        }

        val lower = url.trim().lowercase(Locale.ROOT)
        return when {
            PlaybackSourceFactory.hlsPattern.containsMatchIn(lower) -> MimeTypes.APPLICATION_M3U8
            PlaybackSourceFactory.dashPattern.containsMatchIn(lower) -> MimeTypes.APPLICATION_MPD
            PlaybackSourceFactory.smoothPattern.containsMatchIn(lower) -> MimeTypes.APPLICATION_SS
            else -> null
        }
    }
}

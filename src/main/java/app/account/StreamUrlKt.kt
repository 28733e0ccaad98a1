/*
 * Builds playback URLs from a server's base address and account credentials, and recovers those
 * credentials from a pasted playlist or API URL. parseCredentials splits a URL into a base
 * address, a username, a password and an optional output format. It reads query parameters first
 * and falls back to path segments through pathSegment. buildStreamUrl then joins these parts back
 * into a live, series or movie path that ends in the ID and an extension.
 */
package app.account

import java.net.URI
import java.net.URLDecoder

fun buildStreamUrl(
    credentials: XuiCredentials,
    type: String,
    videoId: String,
    season: Int?,
    episode: Int?,
    extension: String?,
): String {
    val username = credentials.username
    val password = credentials.password
    val baseUrl = credentials.baseUrl
    val cleanId = videoId.trim()
    // A blank ID yields an empty string rather than a malformed URL, so callers have to check for
    // it.
    if (cleanId.isBlank()) return ""
    val normalizedType = type.trim().lowercase()
    // Any season or episode number routes to the series path even when type names something else,
    // unless type is a live kind, because that branch is matched first.
    val isSeriesSelection = season != null || episode != null || normalizedType == "series"
    // Only the text after the last dot is kept, and it is lowercased, so "video.MKV" becomes "mkv"
    // and "mpegts" becomes "ts"; a null or blank extension falls back to "mp4".
    val normalizedExtension = extension?.trim()?.substringAfterLast('.')?.lowercase()
        ?.takeIf { it.isNotBlank() }
        ?.let { if (it == "mpegts") "ts" else it }
        ?: "mp4"

    return when {
        normalizedType == "tv" || normalizedType == "channel" || normalizedType == "live-tv" -> {
            val output = credentials.output?.trim()?.lowercase()
            // Live streams ignore the requested extension; only the account's output setting picks
            // "ts" over the default "m3u8".
            val liveExtension = if (output == "mpegts" || output == "ts") "ts" else "m3u8"
            "$baseUrl/live/$username/$password/$cleanId.$liveExtension"
        }

        isSeriesSelection -> {
            buildString {
                append(baseUrl)
                append("/series/")
                append(username)
                append('/')
                append(password)
                append('/')
                append(cleanId)
                append('.')
                append(normalizedExtension)
            }
        }

        else -> {
            buildString {
                append(baseUrl)
                append("/movie/")
                append(username)
                append('/')
                append(password)
                append('/')
                append(cleanId)
                append('.')
                append(normalizedExtension)
            }
        }
    }
}

/** Returns the path segment [index] places after the first "live", "movie" or "series" segment. */
fun pathSegment(index: Int, rawPath: String): String? {
    val parts = rawPath.split('/').filter { it.isNotBlank() }
    // For "/live/u/p/42.ts" the parts are live, u, p and 42.ts, so index 1 gives "u" and index 2
    // gives "p"; a path without such a segment returns null.
    val kindIndex = parts.indexOfFirst { it.lowercase() in setOf("live", "movie", "series") }
    val credentialIndex = if (kindIndex >= 0) kindIndex + index else return null
    return parts.getOrNull(credentialIndex)?.takeIf { it.isNotBlank() }
}

fun parseCredentials(url: String?): XuiCredentials? {
    val clean = url?.trim().orEmpty()
    if (clean.isBlank()) return null
    val uri = runCatching { URI(clean) }.getOrNull() ?: return null
    val scheme = uri.scheme?.takeIf { it.isNotBlank() } ?: return null
    val authority = uri.rawAuthority?.takeIf { it.isNotBlank() } ?: return null
    val path = uri.rawPath.orEmpty().trim()
    val basePath = when {
        path.isBlank() || path == "/" -> ""
        else -> {
            // The earliest of these markers ends the base path, so "/sub/get.php" keeps "/sub". A
            // marker at the very start leaves no base path, and a path with no marker keeps the
            // whole path minus trailing slashes.
            val marker = listOf("/get.php", "/player_api.php", "/live/", "/movie/", "/series/")
                .mapNotNull { token -> path.indexOf(token).takeIf { it >= 0 } }
                .minOrNull()
            when {
                marker == null -> path.trimEnd('/')
                marker <= 0 -> ""
                else -> path.substring(0, marker).trimEnd('/')
            }
        }
    }
    val baseUrl = buildString {
        append(scheme)
        append("://")
        append(authority)
        if (basePath.isNotBlank()) append(basePath)
    }.trimEnd('/')

    val queryMap = uri.rawQuery
        ?.takeIf { it.isNotBlank() }
        ?.split('&')
        ?.mapNotNull { token ->
            val index = token.indexOf('=')
            // Tokens with no "=" or an empty name are dropped, and when a key repeats, toMap keeps
            // the last value.
            if (index <= 0) return@mapNotNull null
            val key = URLDecoder.decode(token.substring(0, index), Charsets.UTF_8.name())
            val value = URLDecoder.decode(token.substring(index + 1), Charsets.UTF_8.name())
            key to value
        }
        ?.toMap()
        .orEmpty()

    // Query values win over path segments, and if neither source gives a non-blank username and
    // password the whole parse returns null.
    val username = queryMap["username"]?.takeIf { it.isNotBlank() }
        ?: pathSegment(1, uri.rawPath.orEmpty())
        ?: return null
    val password = queryMap["password"]?.takeIf { it.isNotBlank() }
        ?: pathSegment(2, uri.rawPath.orEmpty())
        ?: return null
    return XuiCredentials(
        baseUrl = baseUrl,
        username = username,
        password = password,
        output = queryMap["output"]?.takeIf { it.isNotBlank() },
    )
}

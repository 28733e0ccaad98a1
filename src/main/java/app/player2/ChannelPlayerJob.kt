/*
 * Switches playback to a new channel. It normalises the channel URL, releases the previous player
 * and calls onStopped, then after a short pause builds and prepares a new ExoPlayer and publishes
 * it through playerState. onStopped runs even when the new channel has no playable URL, and
 * playerState then stays null.
 */
package app.player2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import java.util.Locale

internal suspend fun ComposableChannelPlayer(
    channel: LiveTvPreviewSource?,
    onStopped: () -> Unit,
    context: Context,
    playerState: MutableState<ExoPlayer?>,
    onPlayerError: (String) -> Unit
) {
    // Absolute http, https, file and content URLs pass through unchanged. Other values are
    // resolved against the API base, and blank or missing URLs become null.
    val channelUrl = channel?.url
        ?.trim()
        ?.takeIf { it.isNotBlank() }
        ?.let { candidate ->
            val lower = candidate.lowercase(Locale.ROOT)
            if (lower.startsWith("http://") || lower.startsWith("https://") ||
                lower.startsWith("file:") || lower.startsWith("content:")
            ) {
                candidate
            } else {
                // Relative paths are resolved against the API host
                val apiBase = com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trim().trimEnd('/')
                val apiRoot = apiBase.removeSuffix("/api")
                when {
                    // A protocol-relative "//host/x" gains an https scheme.
                    candidate.startsWith("//") -> "https:$candidate"
                    candidate.startsWith("/api/") -> apiRoot + candidate
                    // Root paths are appended to the host with "/api" stripped, so "/live/1.m3u8"
                    // becomes root plus "/live/1.m3u8". A bare "live/1" becomes base plus
                    // "/live/1".
                    candidate.startsWith("/") -> apiRoot + candidate
                    else -> "$apiBase/$candidate"
                }
            }
        }
    val requestHeaders = MediaSourceFactory.buildRequestHeaders(channel?.headers)
    // Without a URL, both the URL and the header map default to null and empty.
    val (resolvedUrl, headers) = channelUrl?.let { url ->
        MediaSourceFactory.splitUrlHeaders(url, requestHeaders)
        } ?: (null to emptyMap())

    // Release failures are ignored so that the state is still cleared.
    runCatching {
        playerState.value?.release()
    }
    playerState.value = null
    onStopped()

    if (resolvedUrl.isNullOrBlank()) return

    // Cancellation during this pause leaves playerState null, and no new player is built.
    delay(600L)

    // Falls back to the HLS MIME type when the URL contains ".m3u8" or matches hlsUrlRegex;
    // otherwise it leaves the type null.
    val mimeType = MediaSourceFactory.detectMimeType(resolvedUrl, headers, null, null)
        ?: resolvedUrl.trim().lowercase(Locale.ROOT).let { lower ->
            if (lower.isBlank() || !lower.contains(".m3u8") && !hlsUrlRegex.containsMatchIn(lower)) {
                null
            } else {
                "application/x-mpegURL"
            }
        }
    val channelName = channel?.name ?: ""

    val player = ExoPlayer.Builder(context).build().apply {
        volume = 1f
        playWhenReady = true
        addListener(
            object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    // Reported as "name: CODE: message", with an empty message when none is given.
                    onPlayerError("$channelName: ${error.errorCodeName}: ${error.message.orEmpty()}")
                }
            },
        )
        setMediaSource(
            MediaSourceFactory().createMediaSource(
                context = context,
                streamUrl = resolvedUrl,
                headers = headers,
                drmConfiguration = channel?.drm,
                mimeType = mimeType,
            ),
        )
        prepare()
    }
    // The player is published only after its media source is set and prepare has been called.
    playerState.value = player
}

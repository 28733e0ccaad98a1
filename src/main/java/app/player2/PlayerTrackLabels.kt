/*
 * Small helpers of the v3 player's ExoPlayer listener: codecLabel names the codec of a track from
 * its sample MIME type or codecs string ("video/avc" or "avc1.64001f" give "H.264"), null for one
 * it does not know; traceEvent logs one step of the track and subtitle handling with its details.
 */
package app.player2

import android.util.Log

internal fun codecLabel(value: String?): String? {
    val codec = value?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: return null
    return when {
        codec == "video/avc" || codec.startsWith("avc") -> "H.264"
        codec == "video/hevc" || codec.startsWith("hvc1") || codec.startsWith("hev1") -> "H.265"
        codec == "video/av01" || codec.startsWith("av01") -> "AV1"
        codec == "video/x-vnd.on2.vp9" || codec.startsWith("vp09") || codec == "vp9" -> "VP9"
        codec == "video/mpeg2" -> "MPEG-2"
        codec == "audio/mp4a-latm" || codec.startsWith("mp4a") -> "AAC"
        codec == "audio/ac3" || codec == "ac-3" -> "AC-3"
        codec == "audio/eac3" || codec == "ec-3" -> "E-AC-3"
        codec == "audio/eac3-joc" -> "E-AC-3 Atmos"
        codec == "audio/ac4" || codec.startsWith("ac-4") -> "AC-4"
        codec == "audio/true-hd" -> "TrueHD"
        codec.startsWith("audio/vnd.dts") -> "DTS"
        codec == "audio/opus" || codec == "opus" -> "Opus"
        codec == "audio/mpeg" || codec == "mp3" -> "MP3"
        codec == "audio/flac" || codec == "flac" -> "FLAC"
        codec == "audio/vorbis" -> "Vorbis"
        codec == "text/x-ssa" || codec == "s_text/ass" || codec == "s_text/ssa" -> "SSA"
        codec == "application/x-subrip" || codec == "s_text/utf8" -> "SRT"
        codec == "text/vtt" -> "WebVTT"
        codec == "application/ttml+xml" -> "TTML"
        codec == "application/pgs" -> "PGS"
        codec == "application/cea-608" || codec == "application/cea-708" -> "CC"
        else -> null
    }
}

internal fun traceEvent(viewModel: PlayerViewModel2, event: String, details: String) {
    Log.d("PlayerViewModel", "$event [${viewModel.contentId ?: viewModel.title}] $details")
}

/*
 * The plain time and URL helpers of the TV player's screens (part of SourcesScreenKt, which Java
 * callers name): a programme's elapsed fraction, EPG timestamp parsing and URL normalizing. The
 * live TV view model uses them as well, so they build apart from the Compose screens.
 */
@file:JvmName("SourcesScreenKt")
@file:JvmMultifileClass

package app.player2

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Returns the elapsed fraction of [start, end], clamped to 0..1. For a one-hour programme, now 15
 * minutes after start gives 0.25. now equal to start gives 0, and now equal to or after end gives
 * 1.
 */
fun computeWatchProgress(start: Instant, end: Instant, now: Instant): Float = when {
    !now.isAfter(start) -> 0f
    !now.isBefore(end) -> 1f
    else -> {
        val total = end.toEpochMilli() - start.toEpochMilli()
        if (total <= 0) 0f else ((now.toEpochMilli() - start.toEpochMilli()).toFloat() / total.toFloat()).coerceIn(0f, 1f)
    }
}

/**
 * Returns null for blank input, for text that matches none of the branches, and for any parse
 * exception. Text with "Z" or an explicit offset goes to Instant.parse. Text with only a "T" and
 * no offset is read as a local date-time and taken as UTC.
 */
fun parseInstant(value: String): Instant? {
    if (value.isBlank()) return null
    return try {
        when {
            value.endsWith("Z") -> Instant.parse(value)
            // Only characters after position 16 are checked for '-', so the hyphens in the date
            // part (yyyy-MM-dd) do not look like a negative offset, while a form like
            // yyyy-MM-ddTHH:mm:ss-05:00 does.
            value.length > 16 && (value.contains("+") || value.substring(16).contains("-")) -> Instant.parse(value)
            value.length >= 10 && value.contains("T") ->
                LocalDateTime.parse(value).atZone(ZoneOffset.UTC).toInstant()
            else -> null
        }
    } catch (e: Exception) { null }
}

/**
 * Null or blank gives null. A URL whose scheme is http, https, file, content or data is returned
 * trimmed, with its case kept, since the scheme check uses a lowercase copy. Protocol-relative
 * URLs get "https:". Other relative paths are joined onto the base URL.
 */
fun normalizeUrl(url: String?): String? {
    val trimmed = url?.trim() ?: ""
    if (trimmed.isBlank()) return null
    val lower = trimmed.lowercase()
    if (lower.startsWith("http://") || lower.startsWith("https://") ||
        lower.startsWith("file:") || lower.startsWith("content:") || lower.startsWith("data:")) {
        return trimmed
    }
    // Relative paths resolve against the API host
    val baseUrl = com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trim().trimEnd('/').removeSuffix("/api")
    return when {
        trimmed.startsWith("//") -> "https:$trimmed"
        trimmed.startsWith("/api/") -> "$baseUrl$trimmed"
        trimmed.startsWith("/") -> "$baseUrl$trimmed"
        else -> "${com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trim().trimEnd('/')}/$trimmed"
    }
}

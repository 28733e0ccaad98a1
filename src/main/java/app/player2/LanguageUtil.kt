/*
 * Language codes as the player compares them. Codes from addons, ExoPlayer formats, mpv and the
 * settings come as ISO 639-1/-2 codes, tags with a region ("pt-BR") or English names ("English");
 * they are brought to Media3's normalized form (two-letter where one exists, lower case) so "eng",
 * "en" and "English" compare equal. Subtitle preferences also know "none" (subtitles off).
 */
package app.player2

import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import java.util.Locale

object LanguageUtil {
    private val namesToCodes: Map<String, String> by lazy {
        Locale.getISOLanguages().associateBy { Locale(it).getDisplayLanguage(Locale.ENGLISH).lowercase(Locale.ROOT) }
    }

    /** The normalized code of [value]; "" for a blank or missing value. */
    fun normalizeLanguage(value: String?): String {
        val trimmed = value?.trim().orEmpty()
        if (trimmed.isEmpty()) return ""
        val lower = trimmed.lowercase(Locale.ROOT).replace('_', '-')
        namesToCodes[lower]?.let { return it }
        return Util.normalizeLanguageCode(lower) ?: lower
    }

    /** Like [normalizeLanguage], but the ways of saying "no subtitles" become "none". */
    fun normalizeSubtitleLanguage(value: String?): String {
        val lower = value?.trim()?.lowercase(Locale.ROOT).orEmpty()
        return if (lower == "none" || lower == "off" || lower == "disabled") "none" else normalizeLanguage(value)
    }

    /** Both name the same language (the region is ignored); a blank side matches nothing. */
    fun languageMatches(first: String?, second: String?): Boolean {
        val a = normalizeLanguage(first).substringBefore('-')
        val b = normalizeLanguage(second).substringBefore('-')
        return a.isNotEmpty() && a == b
    }

    fun matchesLanguage(language: String?, code: String?): Boolean = languageMatches(language, code)

    /**
     * The subtitle MIME type of a file by its extension (query and fragment ignored). Addon
     * subtitle links often carry no extension; those are taken as SubRip, the addons' format.
     */
    fun mimeTypeFor(url: String?): String? {
        val path = url?.substringBefore('#')?.substringBefore('?')?.lowercase(Locale.ROOT) ?: return null
        return when (path.substringAfterLast('.', "")) {
            "srt" -> MimeTypes.APPLICATION_SUBRIP
            "vtt", "webvtt" -> MimeTypes.TEXT_VTT
            "ass", "ssa" -> MimeTypes.TEXT_SSA
            "ttml", "dfxp", "xml" -> MimeTypes.APPLICATION_TTML
            else -> MimeTypes.APPLICATION_SUBRIP
        }
    }
}

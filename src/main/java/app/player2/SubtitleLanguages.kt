/*
 * Language matching for subtitle tracks: codes compare without case, and two- and three-letter
 * forms of one language (ISO 639-1 and 639-2, e.g. "en" and "eng") count as the same.
 */
package app.player2

import java.util.Locale

object SubtitleLanguages {
    /** Three-letter (and other) forms of a language code under its two-letter code. */
    @JvmStatic
    val aliases: Map<String, Set<String>> by lazy {
        Locale.getISOLanguages().associateWith { code ->
            val alt = runCatching { Locale(code).isO3Language }.getOrNull().orEmpty()
            setOf(code, alt).filter { it.isNotBlank() }.toSet()
        }
    }

    private fun normalize(lang: String?): String? {
        val code = lang?.trim()?.lowercase(Locale.ROOT)?.substringBefore('-')?.substringBefore('_')
        if (code.isNullOrBlank()) return null
        if (aliases.containsKey(code)) return code
        return aliases.entries.firstOrNull { code in it.value }?.key ?: code
    }

    /** True when [a] and [b] name the same language. */
    @JvmStatic
    fun matches(a: String?, b: String?): Boolean {
        val left = normalize(a) ?: return false
        return left == normalize(b)
    }
}

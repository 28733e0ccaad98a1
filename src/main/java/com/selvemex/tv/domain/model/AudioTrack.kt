/*
 * Describes one selectable audio track by its renderer, group and track indices, and derives a
 * display name and language checks from its language code and label. The display name prefers the
 * label and falls back to a small table of language codes. The Spanish check strips diacritics
 * before matching, so accented spellings also match.
 */
package com.selvemex.tv.domain.model

import java.text.Normalizer
import java.util.Locale

/**
 * Audio track model for multi-audio selection
 */
data class AudioTrack(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val language: String, // e.g., "en", "es", "fr"
    val label: String, // e.g., "English", "Español", "Français"
    val isSelected: Boolean = false
) {
    val displayName: String
        get() = if (label.isNotBlank() && label != language) {
            label
        } else {
            getLanguageDisplayName(language)
        }
    
    private fun getLanguageDisplayName(languageCode: String): String {
        return when (languageCode.lowercase(Locale.ROOT)) {
            "en", "eng" -> "English"
            "es", "spa" -> "Spanish"
            "fr", "fra" -> "French"
            "de", "ger" -> "German"
            "it", "ita" -> "Italian"
            "pt", "por" -> "Portuguese"
            else -> languageCode.uppercase(Locale.ROOT)
        }
    }
    
    val isEnglish: Boolean
        get() = language.lowercase(Locale.ROOT) in listOf("en", "eng", "english")
    
    val isSpanish: Boolean
        get() = language.lowercase(Locale.ROOT).normalize() in listOf("es", "spa", "spanish", "espanol")
    
    private fun String.normalize(): String {
        return Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace(Regex("\\p{M}+"), "") // Remove diacritical marks
    }
}

/*
 * Points to one selectable subtitle track by renderer, group and track index.
 */
package com.selvemex.tv.domain.model

data class SubtitleOption(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val language: String,
    val label: String,
    val isSelected: Boolean = false
) {
    val displayName: String
        get() {
            // A blank label falls back to the uppercased language, so label "" with language "en"
            // shows "EN".
            val base = label.ifBlank { language.uppercase() }
            return if (isSelected) "$base ✓" else base
        }
}

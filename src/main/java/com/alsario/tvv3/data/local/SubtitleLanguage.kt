/*
 * Pairs a subtitle language code with its display name.
 */
package com.alsario.tvv3.data.local

data class SubtitleLanguage(
    val code: String,
    val name: String,
)

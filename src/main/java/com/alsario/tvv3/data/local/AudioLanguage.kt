/*
 * One audio language the player settings offer: its code and display name (the audio counterpart
 * of SubtitleLanguage).
 */
package com.alsario.tvv3.data.local

data class AudioLanguage(
    val code: String,
    val name: String,
)

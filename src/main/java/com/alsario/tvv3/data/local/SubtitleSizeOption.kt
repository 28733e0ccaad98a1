/*
 * One subtitle size the player settings offer: its label and the size value (percent, as
 * SubtitleStyleSettings.size and SetSubtitleSizeEvent carry it) that choosing it passes on.
 */
package com.alsario.tvv3.data.local

data class SubtitleSizeOption(
    val label: String,
    val value: Int,
)

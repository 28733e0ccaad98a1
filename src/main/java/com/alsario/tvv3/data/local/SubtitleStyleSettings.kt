/*
 * Holds subtitle display preferences with defaults: English primary language, no secondary
 * language, size 100, offset 5, bold off, and outline on at width 2; enabled tells whether
 * subtitles are shown at all (on unless turned off).
 */
package com.alsario.tvv3.data.local

data class SubtitleStyleSettings(
    val preferredLanguage: String = "en",
    val secondaryPreferredLanguage: String? = null,
    val size: Int = 100,
    val verticalOffset: Int = 5,
    val bold: Boolean = false,
    val textColor: Int = w1.c0_2.B(w1.v_2.d),
    val backgroundColor: Int = w1.c0_2.B(w1.v_2.k),
    val outlineEnabled: Boolean = true,
    val outlineColor: Int = w1.c0_2.B(w1.v_2.b),
    val outlineWidth: Int = 2,
    val enabled: Boolean = true,
)

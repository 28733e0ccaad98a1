package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.ui.graphics.Color

/** Colours of the live TV guide (text, the live marker, the focus highlight). */
internal val primaryTextColor = Color(0xFFE2E8F0)
internal val titleColor = Color.White
internal val liveColor = Color(0xFFE11D48)
internal val accentColor = Color(0xFF38BDF8)
internal val highlightColor = Color(0xFFFBBF24)

/** The guide's idle category chip colour. */
object CoreColors {
    val LiveTVAccentMuted = Color(0xFF94A3B8)
}

package com.selvemex.tv.presentation.components.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

// Colours and focus reads shared by the selector panes in player.selector; the values are the
// selectors' own (dialog background, outline, focused text, accent border).
internal val accentColor = Color(0xFF0B111A)
internal val borderColor = Color(0xFF58A6FF)
internal val qualityAccentColor = Color(0xFF58A6FF)
internal val subtleColor = Color(0xF20B111A)
internal val qualityCardBorder = Color(0x66FFFFFF)
internal val subtitleCardBackground = Color(0xF20B111A)
internal val subtitleCardBorder = Color(0x66FFFFFF)
internal val audioCardBackground = Color(0xF20B111A)
internal val audioCardBorder = Color(0x66FFFFFF)
internal val subtitleAccentColor = Color(0xFF0B111A)
internal val selectedCheckColor = Color(0xFF58A6FF)

/** Whether the option card holding [state] has focus. */
internal fun isFocused(state: MutableState<Boolean>): Boolean = state.value

/** Whether the subtitle row holding [state] has focus. */
internal fun isHighlighted(state: MutableState<Boolean>): Boolean = state.value

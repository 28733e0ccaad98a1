/*
 * Holds loading, error and current and next programme state for the guide, with selectedDate
 * defaulting to today's ISO date.
 */
package com.selvemex.tv.presentation.screens.livetv

import com.selvemex.tv.domain.model.EPGProgram
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class EPGUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentProgram: EPGProgram? = null,
    val nextProgram: EPGProgram? = null,
    val selectedDate: String = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE),
)

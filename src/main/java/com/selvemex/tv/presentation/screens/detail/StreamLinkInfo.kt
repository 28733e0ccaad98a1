package com.selvemex.tv.presentation.screens.detail

/**
 * quality, language and format are nullable; callers must handle their absence.
 */
data class StreamLinkInfo(
    val id:           Long,
    val label:        String,
    val quality:      String?,
    val language:     String?,
    val format:       String?,
    val isDefault:    Boolean,
    val hasDrm:       Boolean,
)

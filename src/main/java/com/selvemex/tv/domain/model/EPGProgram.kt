/*
 * Immutable guide entry whose start and end times are kept as strings; the live flag and progress
 * default to false and zero.
 */
package com.selvemex.tv.domain.model

data class EPGProgram(
    val id: String,
    val title: String,
    val description: String?,
    val startTime: String,
    val endTime: String,
    val category: String?,
    val isLive: Boolean = false,
    val progress: Float = 0f
)

/*
 * Immutable value for one channel, with a nullable logo URL and guide list.
 */
package com.selvemex.tv.domain.model

data class Channel(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val streamUrl: String,
    val category: String,
    val isActive: Boolean,
    val epgData: List<EPGProgram>?
)

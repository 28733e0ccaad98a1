/*
 * Holds one broadcast message: numeric id, title, body text and severity level.
 */
package com.alsario.tvv3.domain.model

data class BroadcastInfo(
    val id: Long,
    val title: String,
    val message: String,
    val level: BroadcastLevel
)

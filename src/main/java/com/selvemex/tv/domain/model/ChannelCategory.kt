/*
 * Immutable named group holding an id and a list of Channel values.
 */
package com.selvemex.tv.domain.model

data class ChannelCategory(
    val id: String,
    val name: String,
    val channels: List<Channel>
)

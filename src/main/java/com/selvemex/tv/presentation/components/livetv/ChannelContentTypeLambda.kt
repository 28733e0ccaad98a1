/*
 * Gives each channel index a lazy-list content type, and returns null for every index.
 */
package com.selvemex.tv.presentation.components.livetv

import com.selvemex.tv.domain.model.ContentStream

internal class ChannelContentTypeLambda(
    private val streams: List<ContentStream>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = streams[index]
        return null
    }
}

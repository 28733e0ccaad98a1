/*
 * Adapts a key factory that takes an index and a stream into a lazy-list key function that takes
 * only the index.
 */
package com.selvemex.tv.presentation.components.livetv

import com.selvemex.tv.domain.model.ContentStream

internal class ChannelItemKeyLambda(
    private val keyFactory: (Int, ContentStream) -> Any,
    private val streams: List<ContentStream>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = streams[index]
        return keyFactory(index, item)
    }
}

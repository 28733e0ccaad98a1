/*
 * Maps a lazy-list index to a content type: it reads the item at that index, so a bad index
 * throws, and it always returns null.
 */
package com.selvemex.tv.presentation.screens.livetv

import kotlin.jvm.internal.Lambda

class ChannelListContentType(
    private val defaultKey: ChannelListDefaultKey,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        items[index]
        return null
    }
}

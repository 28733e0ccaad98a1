/*
 * A singleton function that returns null for any argument; INSTANCE is the one shared object
 * passed to other code.
 */
package com.selvemex.tv.presentation.screens.livetv

import kotlin.jvm.internal.Lambda

class ChannelListDefaultKey : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = ChannelListDefaultKey()
    }
}

/*
 * Stands in for kotlin.coroutines.EmptyCoroutineContext under its shortened name: f is the empty
 * context, as a zd.h_2 whose every member is EmptyCoroutineContext's own.
 */
package zd

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object i_2 {
    @JvmField val f: h_2 = Empty

    private object Empty : h_2, CoroutineContext by EmptyCoroutineContext {
        override fun toString(): String = EmptyCoroutineContext.toString()
    }
}

/*
 * Stands in for kotlinx.coroutines' internal thread-context helpers under their shortened name:
 * k(context) is threadContextElements(context), the count of the context's thread-context elements
 * that the library's undispatched context switch saves and restores (the library's function is
 * internal, so it can't be called).
 */
package nh

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object a_2 {
    @JvmStatic fun k(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}

/*
 * A coroutine tied to one blocked thread: when the coroutine completes on any other thread, that
 * thread is unparked.
 */
package app.coroutines

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val thread: Thread,
    val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true) {

    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != thread)
            LockSupport.unpark(thread)
    }
}

package app.settings2

import kotlinx.coroutines.CoroutineScope

// Wraps a suspend block as a coroutine body that just runs the block
internal fun suspendBlockCoroutine(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}

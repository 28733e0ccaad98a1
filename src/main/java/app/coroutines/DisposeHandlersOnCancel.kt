/*
 * Disposes the handle of every HandlerNode in the array, in order, when cancelled; disposeHandlers
 * can also be called directly.
 */
package app.coroutines

class DisposeHandlersOnCancel(
    val handlers: Array<HandlerNode>
) : CompletionHandler {
    override fun onCancellation(cause: Throwable?) {
        disposeHandlers()
    }

    fun disposeHandlers() {
        for (handler in handlers) {
            handler.handle.dispose()
        }
    }

    override fun toString(): String = "DisposeHandlersOnCancel[${handlers}]"
}

/*
 * The combine transforms of the catalog view model's flows, in the merged-lambda form (kind,
 * continuation) the compiled tasks call. Kind 3 (SyncCoroutine kind 4) pairs the store's items with
 * the settings they are shown with. No other kind is called.
 */
package app.push

import kotlin.coroutines.Continuation

object CombineTransform {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    operator fun invoke(kind: Int, continuation: Continuation<*>?): Function3<Any?, Any?, Any?, Any?> {
        val transform: suspend (Any?, Any?) -> Any? = { items, settings -> items to settings }
        return transform as Function3<Any?, Any?, Any?, Any?>
    }
}

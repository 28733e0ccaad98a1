/*
 * The write a dismissed next-up entry starts on the continue-watching store's dispatcher (kind 0:
 * add the entry's content key to the dismissed set), in the compiled block form the store's callers
 * hand to withContext.
 */
package com.alsario.tvv3.data.local

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LocalStoreBlock(
    @JvmField val store: ContinueWatchingSettingsStore,
    @JvmField val key: String,
    @Suppress("unused") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : ke.n_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { store.dismissNextUp(key) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

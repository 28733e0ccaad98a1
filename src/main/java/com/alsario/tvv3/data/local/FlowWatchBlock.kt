/*
 * The collectLatest action of the compiled tasks that watch a state flow, chosen by kind and
 * carrying an owner and a value. Kind 7 (SyncCoroutine kind 9, which nothing launches) watches the
 * home state for the home view model with a captured map; its body belongs to another version and
 * is not in the tree, so each watched state is taken and nothing else is done with it.
 */
package com.alsario.tvv3.data.local

import kotlin.coroutines.Continuation

class FlowWatchBlock(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val value: Any?,
    @Suppress("unused") completion: Continuation<*>?,
) : ke.n_2 {
    override fun invoke(state: Any?, continuation: Any?): Any? = when (kind) {
        7 -> Unit
        else -> throw IllegalStateException("FlowWatchBlock kind $kind")
    }
}

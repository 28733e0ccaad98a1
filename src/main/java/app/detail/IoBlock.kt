/*
 * A store write run on the store's own dispatcher, in the compiled block form its callers hand to
 * withContext; kind 12 records an opened title in the recent-items store, kind 23 saves a pulled
 * profile list into the local profile store.
 */
package app.detail

import com.alsario.tvv3.data.local.ProfileLockStore
import com.alsario.tvv3.data.local.RecentItemsStore
import com.alsario.tvv3.domain.model.UserProfile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class IoBlock(
    @JvmField val kind: Int,
    @JvmField val store: Any?,
    @JvmField val value: Any?,
    @Suppress("unused") completion: Continuation<*>?,
) : ke.n_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() {
        when (kind) {
            12 -> (store as RecentItemsStore).add(value as String)
            23 -> (store as ProfileLockStore).saveProfiles(value as List<UserProfile>)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

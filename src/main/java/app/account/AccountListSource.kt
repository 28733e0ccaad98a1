/*
 * The source an account list flow (CoroutineTask2 kind 18) reads: the session store, whose current
 * session spares the fetch, the API the items come from, how the list is put together and the flag
 * stored beside it. Only that flow names it and nothing in the tree makes one, so it stands here as
 * the members the flow calls.
 */
package app.account

import retrofit2.Response

interface AccountListSource {
    val sessionStore: SessionSource
    val api: ItemsApi

    /** The list from [items]; [signedIn] tells a list built for an active session. */
    fun buildList(items: List<Any?>, signedIn: Boolean, flag: Boolean): Any?

    suspend fun loadFlag(): Boolean

    interface SessionSource {
        fun currentSession(): Any?
    }

    interface ItemsApi {
        suspend fun fetchItems(): Response<List<Any?>>
    }

    companion object {
        fun buildList(source: AccountListSource, items: List<Any?>, signedIn: Boolean, flag: Boolean): Any? =
            source.buildList(items, signedIn, flag)

        suspend fun loadFlag(source: AccountListSource): Boolean = source.loadFlag()
    }
}

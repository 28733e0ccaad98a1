/*
 * A task launched in another job's scope, chosen by kind. Kind 6 is the shared token refresh that
 * SessionTokenResolver (AuthInterceptor) starts for one failed token (first the resolver, second
 * the token); it answers the new token, or null. Kind 11 is a text-input session's stylus
 * handwriting collector (first the adapter state, second its input method manager); the adapter
 * stand-in holds no handwriting trigger, so it ends at once.
 */
package app.tasks

import app.account.SessionTokenResolver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LaunchTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        6 -> (first as SessionTokenResolver).refreshToken(second as String)
        else -> Unit
    }
}

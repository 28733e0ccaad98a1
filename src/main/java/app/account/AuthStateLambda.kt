/*
 * Wraps a session-store refresh, reached through the owning interceptor's auth store, as a suspend
 * function object that takes a scope.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

class AuthStateLambda(
    private val owner: AuthInterceptor,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.authStore.sessionStore.refresh()
    }
}

/*
 * Builds a suspend block that calls the resolver only when it runs; the flag is fixed when the
 * block is built.
 */
package app.playback

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that resolves [key] through [resolver]; case 0 passes `false`,
 * every other case passes `true`.
 */
fun resolveConfigBlock(resolver: TrailerResolver, key: String, caseIndex: Int): suspend CoroutineScope.() -> Any? {
    val flagged = caseIndex != 0
    return { resolver.resolve(key, flagged) }
}

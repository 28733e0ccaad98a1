/*
 * Shared URL set plus a check that a string uses an http or https scheme.
 */
package app.account

import java.util.concurrent.ConcurrentHashMap

object WebUrls {
    val urlSet = ConcurrentHashMap.newKeySet<String>()

    fun isHttpUrl(candidate: String?): Boolean {
        val raw = candidate.orEmpty().trim()
        // Covers both "https://host/path" and "magnet:?xt=..." style URIs.
        return raw.substringBefore(':', "").lowercase() in setOf("http", "https")
    }
}

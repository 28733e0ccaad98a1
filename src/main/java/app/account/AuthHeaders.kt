package app.account

import com.alsario.tvv3.BuildConfig
import com.alsario.tvv3.alsario.AlsaRioStreamDto
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okio.ByteString.Companion.decodeBase64
import java.util.LinkedHashMap

/**
 * Attaches the app's bearer token to requests for trusted hosts.
 */
object AuthHeaders {

    // ─── Token provider ───────────────────────────────────────────────────────

    /** Supplies the current session token, or `null` when there is none. */
    @Volatile var tokenProvider: () -> String? = { null }

    // ─── Known hosts ──────────────────────────────────────────────────────────

    private val knownHosts: Set<String> by lazy {
        try {
            val url = java.net.URI(BuildConfig.ALSARIO_BASE_URL)
            setOf(url.host.lowercase())
        } catch (_: Exception) {
            emptySet()
        }
    }

    /** Hosts of streams that require auth or are internal, added by [trackStreamHost]. */
    private val streamHosts = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    // ─── Registration ─────────────────────────────────────────────────────────

    /** Register a trusted stream host. */
    fun trackStreamHost(stream: AlsaRioStreamDto) {
        if (stream.requiresAuth || stream.isInternalStream) {
            val host = extractHost(stream.streamUrl)
            if (host != null) streamHosts.add(host)
        }
    }

    // ─── Request headers ──────────────────────────────────────────────────────

    /** True when any header name is `Authorization`, ignoring case. */
    internal fun hasAuthorization(headers: Map<String, String>): Boolean =
        headers.keys.any { it.equals("Authorization", ignoreCase = true) }

    /**
     * True for an `Authorization: Bearer <token>` value that is the live session token
     * or a JWT whose payload carries every claim in [jwtClaimKeys].
     */
    private fun isStaleAuthHeader(entry: Map.Entry<String, String>, liveToken: String?): Boolean {
        if (!entry.key.equals("Authorization", ignoreCase = true)) return false
        val value = entry.value.trim()
        val jwt = (if (value.startsWith("Bearer ", ignoreCase = true))
            value.substring(7).trim() else null)?.takeIf { it.isNotEmpty() } ?: return false
        // The currently live session token itself.
        if (!liveToken.isNullOrEmpty() && jwt == liveToken) return true
        val parts = jwt.split('.')
        if (parts.size != 3) return false
        val payloadBytes = parts[1].decodeBase64() ?: return false
        val payload = runCatching { i.a_2.C(payloadBytes.utf8()) }.getOrNull() as? q9.r_2 ?: return false
        val claims = payload.p()
        return jwtClaimKeys.all { claims.f.containsKey(it) }
    }

    /** Returns [headers] without any `Authorization` entry carrying a session token; allocates only when one is present. */
    fun stripStaleAuth(headers: Map<String, String>): Map<String, String> {
        val liveToken = getToken()
        if (headers.isEmpty()) return headers
        if (headers.entries.none { isStaleAuthHeader(it, liveToken) }) return headers
        return headers.entries
            .filter { !isStaleAuthHeader(it, liveToken) }
            .associateTo(LinkedHashMap()) { it.key to it.value }
    }

    /**
     * Attaches the session token to requests when the host is trusted,
     * a token exists, and no explicit `Authorization` is present.
     */
    @JvmStatic
    fun withAuthHeaders(url: String, headers: Map<String, String>): Map<String, String> {
        // Drop any Authorization header that carries a session token first.
        val cleaned = stripStaleAuth(headers)
        if (hasAuthorization(cleaned)) return cleaned
        if (!isTrustedUrl(url)) return cleaned
        val token = getToken()?.let { "Bearer $it" } ?: return cleaned
        return cleaned.toMutableMap().apply { put("Authorization", token) }
    }

    @JvmField
    val jwtClaimKeys = listOf("sub", "username", "role", "jti")

    internal fun getToken(): String? = runCatching { tokenProvider() }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() }

    // ─── URL helpers ──────────────────────────────────────────────────────────

    /** URL is root-relative or its host is a known or tracked stream host. */
    fun isTrustedUrl(url: String?): Boolean = matchesHost(url, knownHosts) || matchesHost(url, streamHosts)

    fun matchesHost(url: String?, hosts: Set<String>): Boolean {
        val u = url?.trim().orEmpty()
        if (u.isEmpty() || hosts.isEmpty()) return false
        if (u.startsWith("/") && !u.startsWith("//")) return true  // root-relative path; `//host` is a network-path reference
        val host = extractHost(if (u.startsWith("//")) "https:$u" else u)
        return host != null && host in hosts
    }

    /** Lowercased host, brackets stripped, or `null` when no usable host. */
    private fun extractHost(rawUrl: String?): String? {
        val url = rawUrl?.trim().orEmpty()
        if (url.isEmpty()) return null
        val httpUrlHost = url.toHttpUrlOrNull()?.host
        val host = httpUrlHost ?: runCatching { java.net.URI(url).host }.getOrNull()
        return host?.trim()?.removePrefix("[")?.removeSuffix("]")?.lowercase()?.takeIf { it.isNotEmpty() }
    }

}

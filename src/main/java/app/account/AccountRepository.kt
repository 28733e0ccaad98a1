/*
 * Resolves login credentials for the stored session, fetching the user profile when the stored
 * data yields none. checkSessionStatus parses the stored URL, then consults a five-minute cache of
 * sessions known to lack credentials, and only then calls refreshSession. refreshSession
 * serializes profile requests with a mutex and skips repeats for the same user within ten seconds.
 */
package app.account

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AccountRepository(
    private val api: AlsaRioApiService,
    private val authStore: AuthStore
) {
    private val mutex = Mutex()
    private var lastFetchMillis = 0L
    private var lastSession: AlsaRioAuthSession? = null
    /**
     * Read and written outside the mutex, hence volatile.
     */
    @Volatile private var cachedKey: String? = null
    @Volatile private var cachedKeyTime = 0L

    suspend fun loadToken(): String? = authStore.localRepository.first().userId?.toString()

    /** Titles bought through the app store (billing answers unpaid here). */
    suspend fun getStoredPurchases(): List<String> = app.billing.StorePurchases.owned()

    suspend fun checkSessionStatus(): XuiCredentials? {
        val current = authStore.localRepository.first()
        val creds = parseCredentials(current.xuiUrl)
        if (creds != null && (current.isXuiSource || !current.xuiUrl.isNullOrBlank())) return creds

        // The same session without credentials was already checked within the last 5 minutes
        val key = buildKey(current)
        if (key != null && key == cachedKey && System.currentTimeMillis() - cachedKeyTime < 300_000L) return null

        val fresh = refreshSession()
        parseCredentials(fresh.xuiUrl)?.let { if (fresh.isXuiSource || !fresh.xuiUrl.isNullOrBlank()) return it }
        buildKey(fresh)?.let {
            cachedKey = it
            cachedKeyTime = System.currentTimeMillis()
        }
        return null
    }

    /**
     * Keys only sessions that have a token and a content source but neither an xui source nor a
     * URL; for example user u1, name alice, device d9 and source s give "u1|alice|d9|s".
     */
    private fun buildKey(e: AlsaRioAuthSession): String? {
        if (!e.hasAccessToken || e.isXuiSource || !e.xuiUrl.isNullOrBlank()) return null
        val source = e.contentSource?.takeIf { it.isNotBlank() } ?: return null
        return listOf(e.userId, e.username, e.deviceId, source).joinToString("|")
    }

    suspend fun refreshSession(): AlsaRioAuthSession = mutex.withLock {
        val cur = authStore.localRepository.first()
        if (!cur.hasAccessToken) return@withLock cur

        val now = System.currentTimeMillis()
        val prev = lastSession
        // Skip the profile request when the same user was refreshed within the last 10 seconds
        if (now - lastFetchMillis < 10_000L && prev?.userId == cur.userId && prev?.username == cur.username) {
            return@withLock cur
        }

        val result = runCatching { api.getUserProfile() }.getOrNull()
        // Thrown and unsuccessful requests still stamp the time and user, so repeat calls for the
        // same user within ten seconds skip the request.
        if (result == null || !result.raw().isSuccessful) {
            lastFetchMillis = now
            lastSession = cur
            return@withLock cur
        }

        // A missing body returns the stored session and leaves the throttle state unchanged.
        val user = result.body() ?: return@withLock cur
        authStore.saveUserUrl(user)
        // Re-read so the caller gets the session as the store saved it.
        val refreshed = authStore.localRepository.first()
        lastFetchMillis = now
        lastSession = refreshed
        refreshed
    }
}

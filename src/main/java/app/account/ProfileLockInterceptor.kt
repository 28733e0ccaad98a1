/*
 * Tags outgoing requests with the active profile index unless that profile is already known to be
 * locked. It retries once without the tag after a PROFILE_LOCKED 403, and after a 5xx when the
 * request is retry-safe.
 */
package app.account

import app.profile.ProfileLockSignal
import app.profile.ProfileManager
import okhttp3.Interceptor
import okhttp3.Response

class ProfileLockInterceptor(
    private val profileManager: jd.a_2<ProfileManager>,
    private val profileLockSignal: ProfileLockSignal,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Requests that already carry the header pass through unchanged.
        if (original.header("X-Profile-Index") != null) {
            return chain.proceed(original)
        }

        // Falls back to index 1 if reading the active profile throws.
        val currentIndex = runCatching { profileManager.get().profileState.activeIndex.value }.getOrDefault(1)

        if (currentIndex in profileLockSignal.locked) {
            return chain.proceed(original)
        }

        val requestWithHeader = original.newBuilder()
            .header("X-Profile-Index", currentIndex.toString())
            .build()
        val response = chain.proceed(requestWithHeader)

        if (response.code == 403) {
            val peeked = runCatching {
                response.peekBody(2048L).string()
            }.getOrDefault("")

            // Records the lock so later requests skip the header, then resends the original,
            // untagged request.
            if (peeked.contains("PROFILE_LOCKED")) {
                profileLockSignal.locked.add(currentIndex)
                profileLockSignal.notifier.markLocked(currentIndex)
                response.close()
                return chain.proceed(original)
            }
        }

        // Only GET, HEAD, PUT or requests with an Idempotency-Key are resent, and only once.
        if (response.code in 500..599 && (original.method == "GET" || original.method == "HEAD" || original.method == "PUT" || original.header("Idempotency-Key") != null)) {
            response.close()
            return chain.proceed(original)
        }

        return response
    }
}

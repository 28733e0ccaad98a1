/*
 * Reports the presence of the current playback session to the backend. LocalDefaults supplies its
 * pieces by kind: 19 the presence URL, 20 the session's token, 22 the quick-failing HTTP client, and
 * 21 launches reportPresence on the live reporter (instanceRef) without waiting for it.
 */
package playback

import app.ui3.LocalDefaults
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PlaybackReporter(val scope: CoroutineScope) {

    /** Posts one presence ping; without a token nothing is sent, and failures are dropped. */
    suspend fun reportPresence() {
        val token = LocalDefaults(20).invoke() as String? ?: return
        val url = LocalDefaults(19).invoke() as String
        val client = LocalDefaults(22).invoke() as OkHttpClient
        withContext(Dispatchers.IO) {
            runCatching {
                val request = Request.Builder().url(url)
                    .header("Authorization", "Bearer $token")
                    .post("{}".toRequestBody("application/json".toMediaType()))
                    .build()
                client.newCall(request).execute().close()
            }
        }
    }

    class Auth(@JvmField val token: String?)

    class Session(@JvmField val auth: Auth?)

    companion object {
        @JvmField
        @Volatile
        var session: Session? = null

        @JvmField
        @Volatile
        var instanceRef: WeakReference<PlaybackReporter>? = null
    }
}

/*
 * Maps between TMDB ids and IMDB ids for the v3 program. The IMDB lookup (MetaDetailsSuspendAction)
 * reads the cache first and, after a successful external-ids call on api, fills cache (TMDB to
 * IMDB) and reverse (IMDB to TMDB) together under mutex. resolveTmdbId turns a content id into a
 * TMDB id: a "tmdb:" id or a plain number carries it, an IMDB id is looked up in reverse.
 */
package app.media

import com.alsario.tvv3.data.remote.api.TmdbApi
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TmdbIdResolver(
    val api: TmdbApi,
) {
    val cache: MutableMap<Int, String> = ConcurrentHashMap()

    val reverse: MutableMap<String, Int> = ConcurrentHashMap()

    val mutex = Mutex()

    suspend fun resolveTmdbId(id: String, type: String?): Int? {
        val trimmed = id.trim()
        if (trimmed.startsWith("tmdb:", ignoreCase = true)) {
            return trimmed.substring(5).substringBefore(':').toIntOrNull()
        }
        trimmed.toIntOrNull()?.let { return it }
        return mutex.withLock { reverse[trimmed] }
    }

    companion object {
        fun normalizeType(type: String): String = type.trim().lowercase(Locale.ROOT)
    }
}

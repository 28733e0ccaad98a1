/*
 * The trailer resolver's cache of resolved sources, by cache key; D(key, source) stores one (the
 * put under the name the compiled resolver calls).
 */
package app.playback

import android.util.LruCache

class TrailerCache : LruCache<String, CachedTrailerPlaybackSource>(64) {
    fun D(key: String, source: CachedTrailerPlaybackSource) {
        put(key, source)
    }
}

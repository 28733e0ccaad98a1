package media

import timber.log.Timber

/**
 * Start-up marks of the media side of the IPTV program. MainActivity calls init() before its
 * splash screen, and IPTVApp calls it with a "stage" tag once its content is composed; each call
 * keeps the tags it was given and logs them.
 */
object MediaConfig {
    private val tags = LinkedHashMap<String, String>()

    @JvmStatic
    @JvmOverloads
    fun init(extras: Map<String, String> = emptyMap()) {
        synchronized(tags) { tags.putAll(extras) }
        Timber.d("MediaConfig init %s", extras)
    }
}

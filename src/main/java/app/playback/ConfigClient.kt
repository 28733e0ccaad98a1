/*
 * Holds the preferred order of config entry keys used to break ties when entries are sorted;
 * indexOf gives a key's place in that order, and keys it does not list (or no client at all) sort
 * last.
 */
package app.playback

class ConfigClient(val preferredKeys: List<String> = emptyList()) {
    companion object {
        @JvmStatic
        fun indexOf(client: ConfigClient?, key: String?): Int {
            val index = client?.preferredKeys?.indexOf(key) ?: -1
            return if (index < 0) Int.MAX_VALUE else index
        }
    }
}

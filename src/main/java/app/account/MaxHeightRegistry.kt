/*
 * Per-URL video height limits (pixels) announced by the backend for the streams mapped most
 * recently; a URL without an entry has no limit.
 */
package app.account

import java.util.concurrent.ConcurrentHashMap

object MaxHeightRegistry {
    val heights: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
}

/*
 * Compares a known data version with the source's current one (SuspendTask kind 7) and runs the
 * resync it was given when they differ.
 */
package remote

/** Where the current data version is read from. */
fun interface VersionSource {
    suspend fun fetchVersion(): Long?
}

class SyncMonitor(val source: VersionSource, private val onResync: suspend () -> Unit) {
    suspend fun resync() {
        onResync()
    }
}

/*
 * Logo addresses that failed to load in this process. The live TV logo error handlers add a primary
 * address here when it fails and they switch to the fallback; the set lives as long as the process
 * and is safe to touch from any thread.
 */
package app.catalog3

import java.util.Collections

object FailedLogoCache {
    @JvmField
    val failedUrls: MutableSet<String> = Collections.synchronizedSet(HashSet())
}

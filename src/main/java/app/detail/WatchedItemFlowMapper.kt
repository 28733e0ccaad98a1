/*
 * Acts as a flow collector that turns each incoming value into exactly one downstream emission,
 * with the transform fixed by the mode chosen at construction. The casts assume the upstream type
 * matches the mode: a value carrying meta in mode 0, and a list of watched items in every other
 * mode.
 */
package app.detail

import com.alsario.tvv3.domain.model.WatchedItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value against [contentId] and forwards the result to [downstream].
 *
 * - mode 0: the meta's IMDb id, or null when it is missing, blank or equal to [contentId]
 * - mode 1: the (season, episode) pairs watched for [contentId]
 * - otherwise: whether [contentId] has a watched entry without season and episode
 */
class WatchedItemFlowMapper(
    val downstream: FlowCollector<Any?>,
    val contentId: String,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val meta = (value as ErrorReporter).meta
                val commonName = meta?.imdbId
                    ?.takeIf { it != contentId && !it.isBlank() }
                downstream.emit(commonName)
            }
            1 -> {
                // Entries missing either season or episode are filtered out first, so the !! calls
                // below cannot fail; toSet then collapses repeated entries, e.g. two entries for
                // season 1 episode 3 give a single pair (1, 3).
                val result = (value as List<WatchedItem>)
                    .filter { it.contentId == contentId && it.season != null && it.episode != null }
                    .map { it.season!! to it.episode!! }
                    .toSet()
                downstream.emit(result)
            }
            else -> {
                val result = (value as List<WatchedItem>)
                    .any { it.contentId == contentId && it.season == null && it.episode == null }
                downstream.emit(result)
            }
        }
    }
}

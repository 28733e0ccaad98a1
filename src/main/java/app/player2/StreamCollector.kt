/*
 * Collects ApiErrorBase events from a flow and keeps the outcome in its public vars for the caller
 * to read. Each CatalogSuccess replaces latestValue, an ApiError is kept in errorRef, and
 * CatalogEventNone is ignored.
 */
package app.player2

import app.error.ApiError
import app.error.ApiErrorBase
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import com.alsario.tvv3.data.local.LocalSource
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.data.local.StreamQuality
import kotlinx.coroutines.flow.FlowCollector

class StreamCollector(
    var latestValue: Any?,
    var firstSeen: Boolean,
    var done: Boolean,
    var streamRef: com.alsario.tvv3.domain.model.Stream?,
    var errorRef: ApiErrorBase?,
    private val collected: java.util.ArrayList<com.alsario.tvv3.domain.model.Stream>,
    private val streamRepository: StreamQuality,
    private val cacheKey: String,
    private val localSource: LocalSource,
    private val keys: Set<String>,
    private val settingsStore: PlayerSettings,
    private val scope: PlayerViewModel2
) : FlowCollector<ApiErrorBase> {
    override suspend fun emit(value: ApiErrorBase) {
        when (value) {
            is CatalogSuccess<*> -> {
                latestValue = (value as CatalogSuccess<*>).items
                // collectStreams runs at most once per collector, and only if the caller set
                // firstSeen. Setting done blocks any later success from running it again. The
                // items must be a List for the cast below.
                if (firstSeen && !done) {
                    done = true
                    streamRef = StreamLoader.collectStreams(collected, streamRepository, cacheKey, localSource, keys, settingsStore, scope, latestValue as List<*>)
                }
            }
            is ApiError -> errorRef = value
            CatalogEventNone -> Unit
        }
    }
}

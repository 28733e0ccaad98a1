/*
 * Remembers the link of a stream chosen for a title (PlayerActions.loadStreamMetadata) in the
 * stream-link cache under the title's "type|id" key, so a later play can reuse it.
 */
package app.player2

import com.alsario.tvv3.domain.model.Stream
import kotlinx.coroutines.CoroutineScope

class StreamLinkSaveTask(
    private val viewModel: PlayerViewModel2,
    private val cacheKey: String,
    private val currentUrl: String,
    private val addonName: String?,
    private val headers: Map<String, String>?,
    private val stream: Stream,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.streamLinkCacheDataStore.save(cacheKey, currentUrl)
    }
}

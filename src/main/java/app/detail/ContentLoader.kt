/*
 * Given a content id, this suspend block forwards one source's values into a FlowCollector.
 * Variant 0 uses stateFlow narrowed to the id, deduplicated and remapped, variant 1 uses
 * observeById, and variant 2 remaps every observeAll emission. Any other value collects
 * localStore.updates.
 */
package app.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import repository.ContentIdTransform

// Each variant feeds the collector from a different per-content source.
class ContentLoader(
    private val variant: Int,
    private val repository: ContentRepository
) : suspend (FlowCollector<Any?>, String) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        contentId: String
    ) {
        when (variant) {
            0 -> {
                val stateFlow = repository.stateFlow
                val flow = ContentStateFlow(stateFlow, contentId, 0)
                    .distinctUntilChanged()
                    .transformLatest(ContentStateTransform(0, repository, contentId, null))
                collector.emitAll(flow)
            }
            1 -> {
                val flow = repository.dataRepository.observeById(contentId)
                collector.emitAll(flow)
            }
            2 -> {
                val dataRepository = repository.dataRepository
                val flow = dataRepository.observeAll()
                    .transformLatest(ContentIdTransform(null, dataRepository, contentId, 0))
                collector.emitAll(flow)
            }
            else -> {
                val updates = repository.localStore.updates
                // This branch collects directly instead of using emitAll, handing each update to
                // ContentIdCollector with the id.
                updates.collect(ContentIdCollector(collector, contentId, 1))
            }
        }
    }
}

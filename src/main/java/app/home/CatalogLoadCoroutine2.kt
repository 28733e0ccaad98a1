/*
 * Records the contentId of the progress in currentEntries. It then either drops that id or merges
 * the resolved next-up entry into the shared map.
 */
package app.home

import com.alsario.tvv3.domain.model.WatchProgress

/**
 * Resolves the next-up entry for one watch progress while holding a permit of [semaphore],
 * then stores it in [accumulator] under [nextUpMutex] and hands the collected list to [updateAccumulator].
 */
public class CatalogLoadCoroutine2(
    public val semaphore: rh.i_2,
    public val currentEntries: MutableSet<String>,
    public val progress: WatchProgress,
    public val viewModel: HomeViewModel,
    public val ignoreAsWatched: Boolean,
    public val nextUpUseCase: ContinueWatchingUseCase,
    public val nextUpMutex: rh.c_2,
    public val updateAccumulator: ListSyncTask,
    public val accumulator: LinkedHashMap<String, NextUp>
) : suspend (hh.z_2) -> Unit {
    override suspend fun invoke(scope: hh.z_2) {
        // The outer finally calls c on this same object, cast to rh.h_2, on every exit, including
        // the early return and any exception.
        this.semaphore.a()
        try {
            this.currentEntries.add(this.progress.contentId)
            val next: NextUp? = resolveNextUp(this.viewModel, this.progress, this.ignoreAsWatched, this.nextUpUseCase)
            if (next == null) {
                val contentKey: String = this.progress.contentType + ":" + this.progress.contentId
                // For contentType series and contentId abc the key is series:abc. The id leaves
                // currentEntries only if that key was requested and nextUpCache holds nothing for
                // it; otherwise it stays.
                if (this.viewModel.requestedKeys.contains(contentKey) && this.viewModel.nextUpCache[contentKey] == null) {
                    this.currentEntries.remove(this.progress.contentId)
                }
                this.progress.contentId
                this.progress.name
                return
            }
            this.nextUpMutex.e()
            val list: List<NextUp>
            try {
                // A repeat contentId replaces its earlier NextUp; toList copies the values, so the
                // list handed on is unaffected by later puts.
                this.accumulator.put(this.progress.contentId, next)
                list = this.accumulator.values.toList()
            } finally {
                this.nextUpMutex.g(null)
            }
            this.updateAccumulator(list)
        } finally {
            (this.semaphore as rh.h_2).c()
        }
    }
}

/*
 * Two continue-watching jobs of the home view model behind one two-argument suspend-lambda type,
 * chosen by an integer kind. Kind 10 follows the stored watch progress and publishes the titles
 * in progress (newest first) as the home state's in-progress items, next to its next-up entries;
 * its two holders keep the last progress list seen and the last items published, so an equal
 * emission publishes nothing. Kind 11 removes one title's (or episode's) progress through the
 * repository after the view model has dropped the entry from its state. Kind 13 (ActionRunner kind
 * 3, after the key was marked requested) loads a movie's catalog meta once and keeps it as the
 * home item details (updateMeta).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.detail

import app.home.ContinueItem
import app.home.HomeViewModel2
import app.home.InProgressItem
import app.home.updateMeta
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.flow.first
import com.alsario.tvv3.domain.model.WatchProgress
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

class CoroutineTask : SuspendLambda, (Any?, Any?) -> Any? {
    var label: Int = 0
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    /** Kind 10: the view model and the two holders. */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = null
    }

    /** Kind 11: the view model, the content id, the season and the episode. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = if (kind == 10) {
            CoroutineTask(first, second, third, continuation, 10)
        } else {
            CoroutineTask(first, second, third, fourth, continuation, kind)
        }
        return task as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val body: suspend () -> Any? = { run() }
                return body.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun run(): Any? {
        val viewModel = first as HomeViewModel2
        if (kind == 13) {
            val meta = third as MetaPreview
            val result = viewModel.metaRepository.observeApiItem(meta.apiType, meta.id)
                .first { it !is CatalogEventNone }
            if (result is CatalogSuccess<*>) {
                updateMeta(viewModel, meta.id, result.data)
            }
            return Unit
        }
        if (kind == 10) {
            val lastProgress = second as kotlin.jvm.internal.w_2
            val lastItems = third as kotlin.jvm.internal.w_2
            viewModel.watchProgressRepository.continueWatchingPager().collect { progress ->
                if (progress == lastProgress.f) return@collect
                lastProgress.f = progress
                // live channels never show up in continue watching
                val inProgress = progress
                    .filter { it.isInProgress() }
                    .filter { item ->
                        !item.contentType.equals("tv", true) && !item.contentType.equals("live-tv", true) &&
                            !item.contentType.equals("channel", true)
                    }
                    .sortedByDescending(WatchProgress::lastWatched)
                    .map { InProgressItem(it, null, null, null, emptyList(), null, null) }
                if (inProgress == lastItems.f) return@collect
                lastItems.f = inProgress
                viewModel.homeStateFlow.update { state ->
                    val items: List<ContinueItem> = inProgress + state.items.filter { it !is InProgressItem }
                    state.copy(items = items)
                }
            }
            return Unit
        }
        viewModel.watchProgressRepository.removeProgress(second as String, third as Int?, fourth as Int?)
        return Unit
    }
}

/*
 * Runs one of twelve coroutine bodies chosen by tag. Each body is a small state machine that
 * starts a long-running collection, frame loop or cleanup on the object kept in state. A caller
 * builds an instance with a tag and a receiver, then calls invoke with a CoroutineScope and a
 * completion. invoke calls create, which copies the instance with the same tag and with the
 * receiver cast to that tag's type, and then runs invokeSuspend on the copy. Each body records in
 * label which suspension point it is waiting at, so a later resume skips the setup and only checks
 * the result for failure. Tag 5 differs: it carries the scope itself in state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coil.fetch

import app.actions.ActionCollector
import app.actions.StateSource
import app.collectors.InteractionCollector
import app.combiners.TripleCombiner
import app.core.CoroutineUtils
import app.coroutines.CoroutineBuilders
import app.flows.CombinedFlow
import app.flows.DataFlow
import app.flows.FlowDefaults
import app.flows.FlowOperators
import app.frames.FrameCallback
import app.handlers.HandlerLambda
import app.library.LibraryScreenModel
import app.library.LibraryViewModel
import app.media.ArtworkCollector
import app.media.ArtworkLoader
import app.player.CombineLambda
import app.player.PlaybackViewModel
import app.prefs.PreferenceCleaner
import app.runtime.FrameCallbackAdapter
import app.runtime.RuntimeSupport
import app.settings.SettingsObserver
import app.signals.SignalChannel
import app.tasks.TaskLambda
import ui.CancelableJob
import app.ui.FrameNode
import app.ui.InteractionNode
import app.ui.PressNode
import app.work.WorkSession
import com.alsario.tvv3.data.local.LatestTransform
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Coroutine body shared by several callers; [tag] selects which body runs. */
class MultiSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Index of the suspension point the body is waiting at. 0 means not yet started, and 1 (or 2
     * for tag 3) means resumed after that call; any other value makes invokeSuspend throw.
     */
    var label: Int = 0
    /**
     * Fixed at construction and never changed. Both create and invokeSuspend branch on it, and any
     * value outside 0 to 10 is handled as 11.
     */
    val tag: Int
    /**
     * The receiver each body works on, cast to a different type per tag. Tag 5 keeps its
     * CoroutineScope here so the scope survives between frames.
     */
    var state: Any? = null

    /**
     * Used for every tag except 5. state must already hold the type that create and invokeSuspend
     * cast it to for this tag, or the cast throws ClassCastException.
     */
    constructor(tag: Int, state: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.tag = tag
        this.state = state
    }

    /**
     * Always yields tag 5 and leaves state null. create fills state in afterwards; running
     * invokeSuspend on such an instance before that fails the cast to CoroutineScope.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        tag = 5
    }

    /**
     * Builds the fresh instance that actually runs. For tag 5 the incoming value, the scope passed
     * by invoke, becomes the state; every other tag reuses this instance's receiver and ignores
     * value. Example: tag 7 holding a PlaybackViewModel yields a new tag-7 instance with label 0
     * and the same view model.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (tag) {
            0 -> MultiSuspendLambda(0, state as LayoutPreferenceStore, continuation)
            1 -> MultiSuspendLambda(1, state as InteractionNode, continuation)
            2 -> MultiSuspendLambda(2, state as PressNode, continuation)
            3 -> MultiSuspendLambda(3, state as FrameNode, continuation)
            4 -> MultiSuspendLambda(4, state as ArtworkLoader, continuation)
            5 -> {
                // The 2 is the arity argument of the other constructor; the tag becomes 5 from
                // that constructor, not from this argument.
                val lambda = MultiSuspendLambda(2, continuation)
                lambda.state = value
                lambda
            }
            6 -> MultiSuspendLambda(6, state as WorkSession, continuation)
            7 -> MultiSuspendLambda(7, state as PlaybackViewModel, continuation)
            8 -> MultiSuspendLambda(8, state as SettingsObserver, continuation)
            9 -> MultiSuspendLambda(9, state as PreferenceCleaner, continuation)
            10 -> MultiSuspendLambda(10, state as LibraryViewModel, continuation)
            else -> MultiSuspendLambda(11, state as LibraryScreenModel, continuation)
        }
    }

    /**
     * p1 is the scope and p2 the completion. The work always runs on a new instance from create,
     * so this instance keeps label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val completion = p2 as Continuation<Any?>
        return when (tag) {
            // For tags 3 and 8 the body's own return value is dropped, and the caller always
            // receives COROUTINE_SUSPENDED.
            3, 8 -> {
                (create(scope, completion) as MultiSuspendLambda).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(scope, completion) as MultiSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Most branches follow one pattern. On label 0 a branch rethrows a failed result, sets label
     * before its suspending call so that a resume lands in the right place, and returns
     * COROUTINE_SUSPENDED if the call suspended. On label 1 it rethrows any failure and ends with
     * Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any = Unit
        when (tag) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val store = state as LayoutPreferenceStore
                    this.label = 1
                    // Tag 0 hands the store to its frame loop; SeekSuspendLambda launches this tag
                    // while the store's clock is running.
                    if (LayoutPreferenceStore.runFrameLoop(store, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val first = kotlin.jvm.internal.u_2()
                    val second = kotlin.jvm.internal.u_2()
                    val third = kotlin.jvm.internal.u_2()
                    val node = state as InteractionNode
                    val flow = node.interactions.flow
                    // Every interaction emitted by the node's flow goes to this collector, which
                    // also receives the three values created above and the node.
                    val collector = InteractionCollector(first, second, third, node, 6)
                    this.label = 1
                    flow.collect(collector, this)
                    // The return value of collect is not checked. Tag 1 therefore reports
                    // suspension on its first run even if the flow finishes at once.
                    outcome = suspended
                }
                return outcome
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val node = state as PressNode
                    this.label = 1
                    // Returns Unit only if detectPress completes without suspending; otherwise the
                    // body finishes on a later resume at label 1.
                    if (CoroutineUtils.detectPress(node, null, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                val node = state as FrameNode
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                // Label 1 means a request was received, so control goes straight to the loop's job
                // check. Label 2 means a frame arrived, so the attached job is cancelled first and
                // the body then waits for the next request.
                run resume@{
                    if (label != 0) {
                        if (label == 1) {
                            CoroutineUtils.throwOnFailure(result)
                            return@resume
                        }
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineUtils.throwOnFailure(result)
                        val job = node.job
                        if (job != null) {
                            (job as CancelableJob).cancel()
                        }
                    } else {
                        CoroutineUtils.throwOnFailure(result)
                    }
                    // On the first run, and after a frame at label 2, the body waits for one
                    // request from frameRequests before entering the loop; if frameRequests is
                    // null it skips that wait.
                    val requests = node.frameRequests
                    if (requests != null) {
                        this.label = 1
                        if (requests.receive(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Waits for a frame while a job is attached, then for the next request.
                while (true) {
                    // Example: a request arrives while node.job is set. The loop waits one frame
                    // at label 2, cancels that job, then waits for the next request at label 1.
                    if (node.job != null) {
                        val callback = FrameCallback(26)
                        this.label = 2
                        if (RuntimeSupport.frameClockOf(context).awaitFrame(FrameCallbackAdapter(callback, 0), this) === suspended) {
                            break
                        }
                        val job = node.job
                        if (job != null) {
                            (job as CancelableJob).cancel()
                        }
                    }
                    val requests = node.frameRequests
                    if (requests != null) {
                        this.label = 1
                        if (requests.receive(this) === suspended) {
                            break
                        }
                    }
                }
                // Control reaches here only after a wait has suspended, because the loop has no
                // other exit; tag 3 never returns a finished value.
                return suspended
            }
            4 -> {
                val loader = state as ArtworkLoader
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Wraps a reader over the loader as a source flow and maps each value through
                    // TaskLambda using flatMapLatest. The results go to an ArtworkCollector for
                    // the same loader.
                    val source = RuntimeSupport.observe(StateReader(5, loader))
                    val task = TaskLambda(21, loader, null)
                    val concurrency = FlowDefaults.concurrency
                    val latest = FlowOperators.flatMapLatest(source, LatestTransform(task, null))
                    val collector = ArtworkCollector(loader)
                    this.label = 1
                    if (latest.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the scope is read back from state, where it was stored before the
                    // suspending call.
                    scope = state as CoroutineScope
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = state as CoroutineScope
                }
                // Tag 5 waits for one frame per iteration for as long as the scope's context is
                // active. A frame that arrives without suspending simply starts the next
                // iteration, and once the scope is inactive the body returns Unit.
                while (CoroutineBuilders.isActive(scope.coroutineContext)) {
                    val callback = FrameCallback(26)
                    state = scope
                    this.label = 1
                    if (RuntimeSupport.frameClockOf(context).awaitFrame(callback, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                    // A failure was already rethrown on the line above, so getOrNull yields the
                    // value that coroutineScope produced, and that value becomes this body's
                    // result.
                    value = result.getOrNull()
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val channel = (state as WorkSession).channel as SignalChannel
                    this.label = 1
                    // Unlike the other tags, tag 6 returns the inner block's value instead of
                    // Unit, so the caller receives what TaskLambda produced for the channel.
                    value = CoroutineBuilders.coroutineScope(TaskLambda(22, channel, null), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            7 -> {
                val viewModel = state as PlaybackViewModel
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val states = viewModel.source.states()
                    val updates = viewModel.settings.updates
                    val preferences = viewModel.preferences
                    // A new value from any of the five flows yields a combined value built by
                    // CombineLambda. collectLatest passes each combined value to the view model's
                    // handler.
                    val combined = FlowOperators.combine(
                        states,
                        updates,
                        preferences.primaryFlow,
                        preferences.secondaryFlow,
                        preferences.extraFlow,
                        CombineLambda(viewModel, null)
                    )
                    val handler = HandlerLambda(16, viewModel, null)
                    this.label = 1
                    if (FlowOperators.collectLatest(combined, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val observer = state as SettingsObserver
                    val changes = observer.repository.changes
                    val collector = ActionCollector(12, observer)
                    this.label = 1
                    // Tag 8 sends every repository change to an ActionCollector for the observer.
                    // If collect returns without suspending, or the body resumes at label 1,
                    // control falls through to the exception below.
                    if (changes.flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // The collected flow never completes normally.
                throw KotlinNothingValueException()
            }
            9 -> {
                val cleaner = state as PreferenceCleaner
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Tag 9 loads the store, then removes every key currently in the secondary map
                    // before it suspends on sync. Example: if the secondary map holds keys a and
                    // b, store.remove runs for both before sync is called.
                    val store = cleaner.store
                    store.load()
                    store.primary().all
                    for (key in store.secondary().all.keys) {
                        store.remove(key)
                    }
                    this.label = 1
                    if (cleaner.sync(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val viewModel = state as LibraryViewModel
                    val updates = viewModel.repository.updates
                    val handler = HandlerLambda(18, viewModel, null)
                    this.label = 1
                    // Each update from the repository goes to the view model's handler through
                    // collectLatest; the body completes only if that collection ends.
                    if (FlowOperators.collectLatest(updates, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val model = state as LibraryScreenModel
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val items = model.items.flow()
                    val filters = model.filters.state
                    val selection = model.selection
                    // The selection is turned into a flow so that it can sit in the same array as
                    // the items flow and the filter state.
                    val selectionFlow = FlowOperators.flow(StateSource(selection, 15))
                    val combiner = TripleCombiner(4, 1, null)
                    val flows: Array<DataFlow> = arrayOf(items, filters, selectionFlow)
                    // Items, filter state and selection are combined by a TripleCombiner into one
                    // CombinedFlow in that array order, and collectLatest then passes each
                    // combined value to the model's handler.
                    val combined = CombinedFlow(flows, combiner)
                    val handler = HandlerLambda(20, model, null)
                    this.label = 1
                    if (FlowOperators.collectLatest(combined, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}

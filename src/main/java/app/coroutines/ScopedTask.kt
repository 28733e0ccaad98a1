/*
 * The home view model's two scoped tasks behind one two-argument suspend-lambda type, chosen by an
 * integer kind. Kind 4 runs in the watched-series holder's own scope and loads the holder's stored
 * entries (its reload marks it started, so a later view model does not start it again). Kind 10
 * runs in viewModelScope and collects the home settings flow together with the poster-size flow,
 * copying the layout and the poster card width and height into the view model's home state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

import app.home.HomeState
import app.home.HomeViewModel2
import com.alsario.tvv3.data.local.LibraryPrefsStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class ScopedTask : SuspendLambda, (Any?, Any?) -> Any? {
    var label: Int = 0
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    /** Kind 4: the watched-series holder in first. */
    constructor(kind: Int, target: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        first = target
        second = null
        third = null
    }

    /** Kind 10: the home settings flow, the poster-size flow and the view model. */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = if (kind == 4) ScopedTask(4, first, continuation) else ScopedTask(first, second, third, continuation, kind)
        return task as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ScopedTask).invokeSuspend(Result.success(Unit))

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
        if (kind == 4) {
            (first as LibraryPrefsStore).reload()
            return Unit
        }
        val settings = first as Flow<HomeState>
        val posterSize = second as Flow<Pair<Int, Int>>
        val viewModel = third as HomeViewModel2
        combine(settings, posterSize) { state, size -> state to size }.collect { (state, size) ->
            viewModel.homeStateFlow.update { current ->
                current.copy(
                    layoutMode = state.layout,
                    posterWidth = size.first.toFloat(),
                    posterHeight = size.second.toFloat(),
                )
            }
        }
        return Unit
    }
}

/*
 * Runs as a two-argument suspend lambda. When the captured query is non-null and non-empty, it
 * clears queryState to an empty string and then awaits one of two ProfileSelectionKt animations
 * driven by activateLathe. caseId 0 uses animateQueryReset and any other value uses
 * animateQueryCollapse. invoke builds a fresh copy through create and starts it with a success
 * result, and resumeLabel records whether the animation call was reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Clears the query state when a query is set and then runs the reset animation;
 * [caseId] selects which of the two animations runs.
 */
class ResetQueryCoroutine(
    val query: String?,
    val queryState: b1.d1_2<String>,
    val activateLathe: s.c_2,
    completion: Continuation<Any?>?,
    val caseId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 and is set to 1 before the animation is called. A resume after suspension then
     * takes the label 1 path and finishes without clearing the state again.
     */
    var resumeLabel: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy keeps query, queryState and activateLathe. caseId 0 stays 0 and every other
        // value becomes 1, which still selects the second branch.
        return when (caseId) {
            0 -> ResetQueryCoroutine(
                query = query,
                queryState = queryState,
                activateLathe = activateLathe,
                completion = completion as Continuation<Any?>,
                caseId = 0,
            )
            else -> ResetQueryCoroutine(
                query = query,
                queryState = queryState,
                activateLathe = activateLathe,
                completion = completion as Continuation<Any?>,
                caseId = 1,
            )
        }
    }

    /**
     * The first argument only reaches create, and the second must be a Continuation or the cast
     * throws.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (caseId) {
            0 -> (create(a, b as Continuation<*>) as ResetQueryCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(a, b as Continuation<*>) as ResetQueryCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        when (caseId) {
            0 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                // Label 1 is the resume after the animation suspended: getOrThrow rethrows a
                // failure from it, and otherwise Unit is returned.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A null or empty query leaves queryState untouched and returns Unit with
                    // resumeLabel still 0.
                    if (query != null && query.length != 0) {
                        queryState.value = ""
                        resumeLabel = 1
                        // If the animation suspends, COROUTINE_SUSPENDED is returned so the caller
                        // waits; if it finishes at once, Unit is returned.
                        if (ProfileSelectionKt.animateQueryReset(activateLathe, this) === coroutineSuspended) {
                            outcome = coroutineSuspended
                        }
                    }
                }
                return outcome
            }
            else -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Same steps as case 0, with animateQueryCollapse in place of
                    // animateQueryReset.
                    if (query != null && query.length != 0) {
                        queryState.value = ""
                        resumeLabel = 1
                        if (ProfileSelectionKt.animateQueryCollapse(activateLathe, this) === coroutineSuspended) {
                            outcome = coroutineSuspended
                        }
                    }
                }
                return outcome
            }
        }
    }
}

/*
 * Holds two three-argument suspend bodies, selected by `kind`. `invoke` ignores its first two
 * arguments, builds a fresh instance with the third as its continuation, and runs the body at
 * once, always returning Unit. Kind 0 sets `f` on an s_2 target, and any other kind calls
 * `a(null)` on an s1_2 target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.coroutines.s1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.s_2

class ErrorHandlingCoroutine(
    val kind: Int,
    val target: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // A new instance per call keeps each run bound to its own continuation; this
                // receiver only serves as a factory.
                val j2 = ErrorHandlingCoroutine(0, target, p3 as Continuation<Any?>)
                j2.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                val j2 = ErrorHandlingCoroutine(1, target, p3 as Continuation<Any?>)
                j2.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Rethrows a failed result before the target is touched.
                obj.getOrThrow()
                (target as s_2).f = true
                return Unit
            }
            else -> {
                obj.getOrThrow()
                (target as s1_2).a(null)
                return Unit
            }
        }
    }
}

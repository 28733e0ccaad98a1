/*
 * Starts a seek by passing a SeekSuspendLambda carrying the same five values to
 * CoroutineBuilders.coroutineScope, and returns Unit once that call finishes. invoke takes only
 * the completion, creates a fresh copy with label 0 and runs it. A resume at label 1 skips
 * straight to returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coil.fetch

import app.core.CoroutineUtils
import app.coroutines.CoroutineBuilders
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SeekLauncherLambda(val oldValue: Any?, val newValue: Any?, val thiz: LayoutPreferenceStore, val animated: AnimatableValue, val center: Float, continuation: Continuation<Any?>?) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    var label: Int = 0
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> = SeekLauncherLambda(oldValue, newValue, thiz, animated, center, completion as Continuation<Any?>)
    override fun invoke(p1: Any?): Any? = (create(p1 as Continuation<*>) as SeekLauncherLambda).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val marker = COROUTINE_SUSPENDED
        if (label != 0) {
            check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            // Built with a null completion; the inner lambda's own create later supplies the scope
            // and completion it runs with.
            val seek = SeekSuspendLambda(oldValue, newValue, thiz, animated, center, null)
            label = 1
            if (CoroutineBuilders.coroutineScope(seek, this) === marker) {
                return marker
            }
        }
        return Unit
    }
}

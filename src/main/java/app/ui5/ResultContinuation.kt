/*
 * Holds a suspended call's state between resumptions: invokeSuspend stores the resumed value,
 * marks label and calls sf.d_2.c with three nulls, zero and itself. The file-level suppression is
 * what lets this class extend ContinuationImpl and read Result.value, both internal to the Kotlin
 * library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.text.DragObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Keeps the locals of the suspending gesture function while it is suspended and resumes it.
internal class ResultContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var ref: Ref.LongRef? = null
    @JvmField var stateHolder: DragObserver? = null
    @JvmField var pointerScope: AwaitPointerEventScope? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var timestamp: Long = 0L

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the sign bit, so a label of 2 becomes 0x80000002 and its
        // lower bits survive for the call below.
        this.label = this.label or Int.MIN_VALUE
        return sf.d_2.c(null, null, null, 0, this)
    }
}

/*
 * Carries state across a suspension of CommonUtils2.awaitStarted: two saved references, the
 * resumed result and a step label. When resumed, it stores the result, marks the label and calls
 * awaitStarted again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imageload

import androidx.lifecycle.q_2
import app.compat.CommonUtils2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.w_2

internal class FetchContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    var ref: w_2? = null
    var lifecycleOwner: q_2? = null

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing in Int.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return CommonUtils2.awaitStarted(null, this)
    }

}

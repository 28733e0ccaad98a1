/*
 * Suspended state of MultiFlowCollector.emit; when resumed it stores the result and calls emit
 * again with itself as continuation.
 */
package app.account;

import app.detail.MultiFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitterEmitContinuation extends ContinuationImpl {
    public Object result;
    public final MultiFlowCollector this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }

    /**
     * Unlike most frames here, it accepts any Continuation, not only a ContinuationImpl.
     */
    public EmitterEmitContinuation(MultiFlowCollector multiFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = multiFlowCollector;
    }
}

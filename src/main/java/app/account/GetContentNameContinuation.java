/*
 * Suspended state of AppRepository.getContentName, re-entering that method with itself when the
 * awaited value is delivered.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetContentNameContinuation extends ContinuationImpl {
    public Object result;
    public final AppRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getContentName(0L, this);
    }

    public GetContentNameContinuation(AppRepository appRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appRepository;
    }
}

/*
 * Suspended state of AppRepository.getUnreadNewsCount; it saves the resumed value and re-enters
 * that method with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUnreadNewsCountContinuation extends ContinuationImpl {
    public Object result;
    public final AppRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUnreadNewsCount(this);
    }

    public GetUnreadNewsCountContinuation(AppRepository appRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appRepository;
    }
}

/*
 * Suspended state of AppRepository.getCategoryType, re-entering that method with itself when the
 * awaited value arrives.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetCategoryTypeContinuation extends ContinuationImpl {
    /**
     * A long saved across the suspension so getCategoryType has it after resuming.
     */
    public long amount;
    public Object result;
    public final AppRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCategoryType(0L, this);
    }

    public GetCategoryTypeContinuation(AppRepository appRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appRepository;
    }
}

/*
 * Carries the suspended state of AppRepository.getTierEntitlements, which it re-enters with itself
 * when the awaited result arrives.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTierEntitlementsContinuation extends ContinuationImpl {
    public Object result;
    public final AppRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so the method continues from this frame rather
        // than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTierEntitlements(this);
    }

    public GetTierEntitlementsContinuation(AppRepository appRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appRepository;
    }
}

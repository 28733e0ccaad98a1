/*
 * Suspended state of AccountRepository.checkSessionStatus, re-entering that method with itself
 * when the awaited value arrives.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckSessionStatusContinuation extends ContinuationImpl {
    public Object result;
    public final AccountRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells checkSessionStatus this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkSessionStatus(this);
    }

    public CheckSessionStatusContinuation(AccountRepository accountRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = accountRepository;
    }
}

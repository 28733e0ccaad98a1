/*
 * Suspended state of AccountRepository.loadToken; resuming saves the result and calls loadToken
 * again with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTokenContinuation extends ContinuationImpl {
    public Object result;
    public final AccountRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadToken to continue from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadToken(this);
    }

    public LoadTokenContinuation(AccountRepository accountRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = accountRepository;
    }
}

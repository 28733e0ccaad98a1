/*
 * Suspended state of AuthManager.readExpiryMillis; resuming stores the result and re-enters that
 * method with this object.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadExpiryMillisContinuation extends ContinuationImpl {
    public Object result;
    public final AuthManager this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as already started.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readExpiryMillis(this);
    }

    public ReadExpiryMillisContinuation(AuthManager authManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authManager;
    }
}

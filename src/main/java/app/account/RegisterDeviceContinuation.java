/*
 * Suspended state of AuthManager.registerDevice; on resume it records the result and calls
 * registerDevice again with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterDeviceContinuation extends ContinuationImpl {
    /**
     * A string and a long are kept here so registerDevice can use them after resuming.
     */
    public String L$0;
    public long J$0;
    public Object result;
    public final AuthManager this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.registerDevice(null, null, null, this);
    }

    public RegisterDeviceContinuation(AuthManager authManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authManager;
    }
}

/*
 * Suspended state for the static AuthManager.restoreTokens, which takes the owning manager
 * explicitly along with this continuation.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreTokensContinuation extends ContinuationImpl {
    /**
     * An int kept across the suspension point so it survives until the method resumes.
     */
    public int I$0;
    public Object result;
    public final AuthManager this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthManager.restoreTokens(this.this$0, this);
    }

    public RestoreTokensContinuation(AuthManager authManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authManager;
    }
}

/*
 * Suspended state of AuthManager.saveLogin; when resumed it saves the result and re-enters
 * saveLogin with this object.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveLoginContinuation extends ContinuationImpl {
    /**
     * Three strings and a long survive the suspension in these fields.
     */
    public String L$0;
    public String L$1;
    public String L$2;
    public long J$0;
    public Object result;
    public final AuthManager this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveLogin(null, null, null, null, this);
    }

    public SaveLoginContinuation(AuthManager authManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authManager;
    }
}

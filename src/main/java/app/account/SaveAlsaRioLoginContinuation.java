/*
 * Suspended state of AuthManager.saveAlsaRioLogin, re-entering that method with itself when the
 * awaited value arrives.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveAlsaRioLoginContinuation extends ContinuationImpl {
    /**
     * Three strings and a long are held in L$0 to L$2 and J$0 so saveAlsaRioLogin still has them
     * after resuming.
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
        return this.this$0.saveAlsaRioLogin(null, null, null, null, this);
    }

    public SaveAlsaRioLoginContinuation(AuthManager authManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authManager;
    }
}

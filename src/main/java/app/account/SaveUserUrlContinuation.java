/*
 * Suspended state of AuthManager.saveUserUrl, re-entering that method with itself when the awaited
 * value arrives.
 */
package app.account;

import com.alsario.tvv3.alsario.AlsaRioUserDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveUserUrlContinuation extends ContinuationImpl {
    /**
     * The AlsaRioUserDto is kept here so saveUserUrl still has it after resuming.
     */
    public AlsaRioUserDto L$0;
    public Object result;
    public final AuthManager this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveUserUrl(null, this);
    }

    public SaveUserUrlContinuation(AuthManager authManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authManager;
    }
}

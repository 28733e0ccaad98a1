/*
 * Suspended state of AppRepository.setProfileTheme, re-entering that method with this object when
 * the awaited value arrives.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetProfileThemeContinuation extends ContinuationImpl {
    public Object result;
    public final AppRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setProfileTheme(0, null, this);
    }

    public SetProfileThemeContinuation(AppRepository appRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appRepository;
    }
}

/*
 * Suspended state of AppRepository.getThemes; when resumed it records the result, flags the label
 * and calls getThemes again with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rh.c_2;

public final class GetThemesContinuation extends ContinuationImpl {
    /**
     * L$0, L$1 and L$2 keep values the method still needs after it resumes.
     */
    public c_2 L$0;
    public Object L$1;
    public c_2 L$2;
    public Object result;
    public final AppRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getThemes(this);
    }

    public GetThemesContinuation(AppRepository appRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appRepository;
    }
}

/*
 * Suspended state of AppRepository.getTextBundle; resuming stores the result and calls
 * getTextBundle again with this object.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rh.c_2;

public final class GetTextBundleContinuation extends ContinuationImpl {
    /**
     * key, firstItem and set carry the method's values across the suspension.
     */
    public String key;
    public Object firstItem;
    public c_2 set;
    public Object result;
    public final AppRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTextBundle(null, this);
    }

    public GetTextBundleContinuation(AppRepository appRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appRepository;
    }
}

/*
 * Suspended state of AppRepository.markNewsRead; resuming records the result and calls
 * markNewsRead again with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rh.c_2;

public final class MarkNewsReadContinuation extends ContinuationImpl {
    /**
     * amount, set and the Z$0 flag keep the method's values across the suspension point.
     */
    public long amount;
    public c_2 set;
    public boolean Z$0;
    public Object result;
    public final AppRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markNewsRead(0L, this);
    }

    public MarkNewsReadContinuation(AppRepository appRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appRepository;
    }
}

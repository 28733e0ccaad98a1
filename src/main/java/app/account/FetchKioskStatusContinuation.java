/*
 * Suspended state of KioskPinRepository.fetchKioskStatus, re-entering that method with itself when
 * the awaited result is delivered.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchKioskStatusContinuation extends ContinuationImpl {
    public Object result;
    public final KioskPinRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit separates a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchKioskStatus(this);
    }

    public FetchKioskStatusContinuation(KioskPinRepository kioskPinRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = kioskPinRepository;
    }
}

/*
 * Suspended state of KioskPinRepository.verifyKioskPin, re-entering it with this continuation
 * whenever the awaited value arrives.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifyKioskPinContinuation extends ContinuationImpl {
    public Object result;
    public final KioskPinRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells verifyKioskPin to continue from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.verifyKioskPin(null, this);
    }

    public VerifyKioskPinContinuation(KioskPinRepository kioskPinRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = kioskPinRepository;
    }
}

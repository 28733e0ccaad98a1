/*
 * Resume frame for PinVerifyViewModel.verifyPin that also wraps a finished result in vd.m_2.
 */
package app.profile2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinSaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PinVerifyViewModel this$0;

    public PinSaveContinuation(PinVerifyViewModel receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // verifyPin is re-entered with 0, null and this frame. The suspension marker passes
        // through unchanged, and any finished value is wrapped in vd.m_2.
        Object verifyPin = this.this$0.verifyPin(0, null, this);
        return verifyPin == CoroutineSingletons.COROUTINE_SUSPENDED ? verifyPin : new vd.m_2(verifyPin);
    }
}

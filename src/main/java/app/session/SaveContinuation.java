/*
 * Resume frame for VpnTunnelManager.checkForUpdate, with no extra slots.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VpnTunnelManager this$0;

    public SaveContinuation(VpnTunnelManager $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.this$0.checkForUpdate(this);
    }
}

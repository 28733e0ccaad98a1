/*
 * Resume frame for VpnTunnelManager.onTearDown, with an int slot and an rh.a_2 slot.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int I$0;
    public rh.a_2 L$0;
    public int label;
    public Object result;
    public final VpnTunnelManager this$0;

    public RefreshContinuation(VpnTunnelManager $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.this$0.onTearDown(this);
    }
}

/*
 * Resume frame for VpnTunnelManager.checkToken, with one r0.l_2 slot beside the label and result.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public r0.l_2 L$0;
    public int label;
    public Object result;
    public final VpnTunnelManager this$0;

    public UpdateContinuation(VpnTunnelManager $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.this$0.checkToken(null, this);
    }
}

/*
 * Resume frame for the static VpnTunnelManager.deleteProfile, keeping the owning manager and an
 * int slot.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public int I$0;
    public int label;
    public Object result;
    public final VpnTunnelManager this$0;

    public DeleteContinuation(VpnTunnelManager $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return VpnTunnelManager.deleteProfile(this.this$0, this);
    }
}

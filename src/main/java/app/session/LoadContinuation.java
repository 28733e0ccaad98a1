/*
 * Resume frame for VpnTunnelManager.loadFullPackage, holding the resumed result and label next to
 * int, long, String and rh.a_2 slots.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int I$0;
    public long J$0;
    public String L$0;
    public rh.a_2 L$1;
    public int label;
    public Object result;
    public final VpnTunnelManager this$0;

    public LoadContinuation(VpnTunnelManager $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.this$0.loadFullPackage(0L, this, null);
    }
}

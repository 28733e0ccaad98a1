/*
 * Suspend block that writes one collected value into PlayerViewModel2.uiState. Mode 0 takes a Map
 * and mode 1 takes a Set. create makes a fresh instance of the same mode holding the value in L$0,
 * invoke runs it at once, and invokeSuspend copies the current PlayerUiState with just that one
 * field replaced. The write loops on uiState.i, reading the value again on each pass. Every path
 * returns vd.r_2.a.
 */
package app.player2;

import java.util.Map;
import java.util.Set;

public final class SubscriptionStateCollector extends be.j implements ke.n_2 {
    public Object L$0;
    public final int mode;
    public final PlayerViewModel2 this$0;

    public SubscriptionStateCollector(PlayerViewModel2 playerViewModel2, zd.c_2 continuation, int i) {
        super(2, continuation);
        // mode is fixed here and copied into each instance that create makes.
        this.mode = i;
        this.this$0 = playerViewModel2;
    }

    @Override
    public final zd.c_2 create(Object obj, zd.c_2 continuation) {
        // create never reuses this instance. Each call gets its own object holding its own value
        // in L$0.
        switch (this.mode) {
            case 0:
                {
                    SubscriptionStateCollector subscriptionStateCollector = new SubscriptionStateCollector(this.this$0, continuation, 0);
                    subscriptionStateCollector.L$0 = obj;
                    return subscriptionStateCollector;
                }
            default:
                {
                    SubscriptionStateCollector subscriptionStateCollector2 = new SubscriptionStateCollector(this.this$0, continuation, 1);
                    subscriptionStateCollector2.L$0 = obj;
                    return subscriptionStateCollector2;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    // The cast to Map (or to Set in mode 1) throws ClassCastException if the
                    // caller passes the wrong kind for the mode. The result of invokeSuspend is
                    // discarded, and vd.r_2.a is returned.
                    SubscriptionStateCollector subscriptionStateCollector = (SubscriptionStateCollector) create((Map) obj, (zd.c_2) obj2);
                    Object unit = vd.r_2.a;
                    subscriptionStateCollector.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SubscriptionStateCollector subscriptionStateCollector2 = (SubscriptionStateCollector) create((Set) obj, (zd.c_2) obj2);
                    Object unit2 = vd.r_2.a;
                    subscriptionStateCollector2.invokeSuspend(unit2);
                    return unit2;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Object unit = vd.r_2.a;
        PlayerViewModel2 playerViewModel2 = this.this$0;
        switch (mode) {
            case 0:
                {
                    Map map = (Map) this.L$0;
                    Object coroutineSingletons = ae.a_2.COROUTINE_SUSPENDED;
                    sb.f_2.A(obj);
                    kh.e1_2 uiState = playerViewModel2.uiState;
                    // The copy$default calls in both branches pass identical arguments, except
                    // that map goes in one slot here and set in the next slot in mode 1. The masks
                    // -1, -1, -33 and 268435455 follow the Kotlin copy$default convention: a set
                    // bit keeps the existing field. -33 (0xFFFFFFDF) clears only bit 5, so only
                    // the map field takes the new value.
                    Object value;
                    // Retry until the updated state is stored without a concurrent change in between.
                    while (!uiState.i(value = uiState.getValue(),
                            PlayerUiState.copy$default((PlayerUiState) value, false, false, false, 0L, 0L, null, null, null, null, null, null, null,
                            null, false, false, 0.0F, false, false, null, null, false, false, false, null, null, null,
                            0, 0, 0, 0, false, false, false, false, false, false, false, 0, null, null, null, null,
                            false, null, false, false, null, null, false, null, null, false, false, null, null, null,
                            null, null, null, null, null, null, false, map, null, false, false, null, null, null, null,
                            null, null, null, null, null, false, false, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, false, null, null, null, false, null, false, null, 0.0F,
                            null, 0.0F, false, null, null, null, false, 0, null, false, false, null, false, null, null,
                            null, null, -1, -1, -33, 268435455))) {}
                    // Returns vd.r_2.a once the write succeeds, even if the new map equals the old
                    // one.
                    return unit;
                }
            default:
                {
                    Set set = (Set) this.L$0;
                    Object coroutineSingletons2 = ae.a_2.COROUTINE_SUSPENDED;
                    sb.f_2.A(obj);
                    kh.e1_2 uiState = playerViewModel2.uiState;
                    // This is the same loop as in mode 0, but the third mask is -65 (0xFFFFFFBF),
                    // which clears bit 6 instead of bit 5. As a result only the field in the set
                    // slot changes.
                    Object value;
                    while (!uiState.i(value = uiState.getValue(),
                            PlayerUiState.copy$default((PlayerUiState) value, false, false, false, 0L, 0L, null, null, null, null, null, null, null,
                            null, false, false, 0.0F, false, false, null, null, false, false, false, null, null, null,
                            0, 0, 0, 0, false, false, false, false, false, false, false, 0, null, null, null, null,
                            false, null, false, false, null, null, false, null, null, false, false, null, null, null,
                            null, null, null, null, null, null, false, null, set, false, false, null, null, null, null,
                            null, null, null, null, null, false, false, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, false, null, null, null, false, null, false, null, 0.0F,
                            null, 0.0F, false, null, null, null, false, 0, null, false, false, null, false, null, null,
                            null, null, -1, -1, -65, 268435455))) {}
                    return unit;
                }
        }
    }
}

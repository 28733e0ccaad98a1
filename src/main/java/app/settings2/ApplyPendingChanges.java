/*
 * Coroutine body that, only when isLive is true, picks one of two u1.x targets by the ordinal of
 * the pending SettingValue and calls a() on it. create copies every captured value and keeps the
 * scope argument in L$0. invoke runs create and then invokeSuspend once, and always returns the
 * unit value, discarding the body's result.
 */
package app.settings2;

public final class ApplyPendingChanges extends be.j implements ke.n_2 {
    public final u1.x $primary;
    public final u1.x $secondary;
    public Object L$0;
    public final boolean $isLive;
    public final SettingValue $pendingSelectedValue;

    public ApplyPendingChanges(boolean isLive, SettingValue pendingSelectedValue, u1.x primary, u1.x secondary, zd.c_2 continuation) {
        super(2, continuation);
        this.$isLive = isLive;
        this.$pendingSelectedValue = pendingSelectedValue;
        this.$primary = primary;
        this.$secondary = secondary;
    }

    @Override
    public final zd.c_2 create(Object obj, zd.c_2 continuation) {
        ApplyPendingChanges applyPendingChanges = new ApplyPendingChanges(this.$isLive, this.$pendingSelectedValue, this.$primary, this.$secondary, continuation);
        applyPendingChanges.L$0 = obj;
        return applyPendingChanges;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyPendingChanges applyPendingChanges = (ApplyPendingChanges) create((hh.z_2) obj, (zd.c_2) obj2);
        Object unit = vd.r_2.a;
        applyPendingChanges.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hh.z_2 coroutineScope = (hh.z_2) this.L$0;
        Object coroutineSingletons = ae.a_2.COROUTINE_SUSPENDED;
        sb.f_2.A(obj);
        // When the setting is not live, neither target is touched.
        if (!this.$isLive) {
            return vd.r_2.a;
        }
        int ordinal = this.$pendingSelectedValue.ordinal();
        u1.x target;
        if (ordinal == 0) {
            target = this.$primary;
        } else if (ordinal == 1) {
            target = this.$secondary;
        } else {
            throw new ag.k0_2();
        }
        try {
            u1.x companion = u1.x.b;
            target.a();
            return vd.r_2.a;
        } catch (Throwable error) {
            sb.f_2.h(error);
            return vd.r_2.a;
        }
    }
}

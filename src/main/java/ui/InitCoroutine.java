/*
 * Suspend lambda for PlayerHost that does one of two jobs, chosen by id. Id 0 creates a y.h_2
 * holder once, launches a coroutine on the host scope with the interactionSource and that holder,
 * and stores the holder in pressInteraction. Id 1 takes that holder, launches a coroutine with a
 * y.i_2 built from it, and clears the field. invoke makes a fresh copy through create and runs
 * invokeSuspend at once, and invokeSuspend always returns vd.r_2.a, so neither case suspends.
 */
package ui;

public final class InitCoroutine extends be.j implements ke.n_2 {

    public final int id;
    public final PlayerHost host;

    @Override
    public zd.c_2 create (Object obj, zd.c_2 completion) {
        // The copy keeps id 0, and any other id becomes 1.
        switch (this.id) {
            case 0:
                return new InitCoroutine(this.host, completion, 0);
            default:
                return new InitCoroutine(this.host, completion, 1);
        }
    }

    @Override
    public Object invoke(Object instance, Object obj) {
        int caseId = this.id;
        hh.z_2 coroutineScope = (hh.z_2) instance;
        zd.c_2 completion = (zd.c_2) obj;
        switch (caseId) {
            case 0: {
                InitCoroutine coroutine = (InitCoroutine) create(coroutineScope, completion);
                vd.r_2 fUnit = vd.r_2.a;
                coroutine.invokeSuspend(fUnit);
                return fUnit;
            }
            default: {
                InitCoroutine coroutine = (InitCoroutine) create(coroutineScope, completion);
                vd.r_2 unit = vd.r_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
        int id = this.id;
        switch (id) {
            case 0:
                ae.a_2 suspended = ae.a_2.COROUTINE_SUSPENDED;
                sb.f_2.A(obj);
                // Because of this null check, a repeated id 0 run launches nothing while a holder
                // is still stored.
                if (this.host.pressInteraction == null) {
                    y.h_2 holder = new y.h_2();

                    y.k_2 subtitleSource = this.host.interactionSource;
                    if (subtitleSource != null) {
                        // pressInteraction is set even when interactionSource is null, so a later
                        // id 1 run still finds and clears it.
                        hh.b0_2.z(host.C0(), null, null, new pc.i_2(19, subtitleSource, holder, null), 3);
                    }
                    this.host.pressInteraction = holder;
                }
                return vd.r_2.a;
            default:
                ae.a_2 suspended2 = ae.a_2.COROUTINE_SUSPENDED;
                sb.f_2.A(obj);
                y.h_2 holder2 = this.host.pressInteraction;
                if (holder2 != null) {
                    y.i_2 command = new y.i_2(holder2);
                    y.k_2 stream = this.host.interactionSource;
                    if (stream != null) {
                        hh.b0_2.z(host.C0(), null, null, new pc.i_2(20, stream, command, null), 3);
                    }
                    // The field is cleared whether or not a coroutine was launched, so the next id
                    // 0 run creates a new holder.
                    this.host.pressInteraction = null;
                }
                return vd.r_2.a;
        }
    }

    public InitCoroutine(PlayerHost host, zd.c_2 completion, int id) {
        super(2, completion);
        this.id = id;
        this.host = host;
    }
}

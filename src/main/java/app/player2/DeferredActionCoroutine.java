/*
 * Coroutine body that, when run, calls refresh (kind 0) or reload (any other kind) on the
 * LiveTvViewModel, but only when flag is true. create copies flag and handler into a fresh
 * instance bound to the new completion. invoke builds that instance and runs invokeSuspend on it
 * directly with vd.r_2.a.
 */
package app.player2;

public final class DeferredActionCoroutine extends be.j implements ke.n_2 {
    public final int kind;
    public final boolean flag;
    public final LiveTvViewModel handler;

    public DeferredActionCoroutine(boolean flag, LiveTvViewModel handler, zd.c_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.flag = flag;
        this.handler = handler;
    }

    @Override
    public final zd.c_2 create(Object value, zd.c_2 completion) {
        zd.c_2 continuation;
        // Only 0 and non-zero kinds are told apart, so a copy of any non-zero kind always gets
        // kind 1.
        switch (kind) {
            case 0:
                continuation = new DeferredActionCoroutine(flag, handler, completion, 0);
                break;
            default:
                continuation = new DeferredActionCoroutine(flag, handler, completion, 1);
                break;
        }
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DeferredActionCoroutine coroutine;
        Object unit;
        switch(this.kind) {
            case 0:
                coroutine = (DeferredActionCoroutine)this.create((hh.z_2)scope, (zd.c_2)completion);
                unit = vd.r_2.a;
                // The value from invokeSuspend is discarded. invoke always returns vd.r_2.a, which
                // is also the only value the body below ever returns.
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                coroutine = (DeferredActionCoroutine)this.create((hh.z_2)scope, (zd.c_2)completion);
                unit = vd.r_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended;
        suspended = ae.a_2.COROUTINE_SUSPENDED;
        boolean flag = this.flag;
        switch(this.kind) {
            case 0:
                // On both branches the incoming result goes to sb.f_2.A before the handler is
                // touched.
                sb.f_2.A(result);
                if (flag) {
                    this.handler.refresh();
                }
                return vd.r_2.a;
            default:
                sb.f_2.A(result);
                if (flag) {
                    this.handler.reload();
                }
                return vd.r_2.a;
        }
    }
}

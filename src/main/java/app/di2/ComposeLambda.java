/*
 * Holds the arguments of one icon call so it can be replayed. invoke casts its first argument to a
 * composer. Any nonzero flag calls y0.v_2.a with a b2.c_2 and a String; zero calls
 * SidebarKt.CategoryIcon with an Integer and a c2.f_2. Both pass the stored modifier, the long
 * value and changedFlagsIndex | 1.
 */
package app.di2;

/** Recomposition callback that re-invokes one of two icon composables with the captured arguments. */
public final class ComposeLambda implements ke.n_2 {
    public final Object arg0;
    public final Object arg1;
    public final long changedFlags;
    public final int changedFlagsIndex;
    public final int flag;
    public final p1.r_2 state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = flag;
        if (i != 0) {
            b2.c_2 textSpec = (b2.c_2) this.arg0;
            String str = (String) this.arg1;
            b1.u_2 composer = (b1.u_2) obj;
            ((Integer) obj2).intValue();
            y0.v_2.a(textSpec, str, state, changedFlags, composer, b1.v_2.K(changedFlagsIndex | 1));
        } else {
            Integer num = (Integer) this.arg0;
            c2.f_2 imageVector = (c2.f_2) this.arg1;
            b1.u_2 composer2 = (b1.u_2) obj;
            ((Integer) obj2).intValue();
            SidebarKt.CategoryIcon(num, imageVector, state, changedFlags, composer2, b1.v_2.K(changedFlagsIndex | 1));
        }
        return vd.r_2.a;
    }

    public ComposeLambda(Object obj, Object obj2, p1.r_2 modifier2, long j, int i, int i2) {
        this.flag = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.state = modifier2;
        this.changedFlags = j;
        this.changedFlagsIndex = i;
    }
}

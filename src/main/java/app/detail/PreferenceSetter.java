/*
 * Runs one of two captured index-based actions. Kind 0 puts Boolean.TRUE at index in an n1.s_2
 * target and returns vd.r_2.a. Any other kind reaches through the target's e field and returns the
 * result of d(index) on its b.
 */
package app.detail;

public final class PreferenceSetter implements ke.a_2 {
    // Selects which captured action invoke runs.
    public final int kind;
    public final Object target;
    public final int index;

    public PreferenceSetter(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((n1.s_2) this.target).put(this.index, Boolean.TRUE);
                return vd.r_2.a;
            default:
                return ((a3.o0_2) ((androidx.datastore.preferences.protobuf.j) this.target).e).b.d(this.index);
        }
    }
}

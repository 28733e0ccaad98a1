/*
 * A single shared no-argument action whose invoke only returns vd.r_2.a.
 */
package app.home;

public final class NoOpLambda implements ke.a_2 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    @Override
    public final Object invoke() {
        return vd.r_2.a;
    }
}

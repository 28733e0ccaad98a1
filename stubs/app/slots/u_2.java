/*
 * Stands in for androidx.compose.runtime.Composer under the shortened name the project's own
 * package uses (the same composer as b1.u_2, which implements it): its shortened members.
 */
package app.slots;

import kotlin.jvm.functions.Function0;

public interface u_2 extends androidx.compose.runtime.Composer {
    boolean c(float v);
    boolean d(int v);
    boolean e(long v);
    boolean f(Object v);
    boolean g(boolean v);
    boolean h(Object v);
    Object j(Object local);
    void k(Function0<?> factory);
    b1.s1_2 l();
    void p(boolean isNode);
    Object R();
    void o0(Object v);
    Object J();
    void p0(Object v);
    boolean U(int parametersChanged, boolean flags);
    void X();
    void d0(int key);
    void h0();
    void r0();
    androidx.compose.runtime.Composer f0(int key);
    ScopeUpdateScope u();
}

/*
 * Stands in for androidx.compose.runtime.Composer.Companion: a is the Empty marker, typed b1.h_2
 * by the compiled code; b1.u_2.R()/J() return it where the runtime's composer returns
 * Composer.Empty.
 */
package b1;

public final class o_2 {
    public static final h_2 a = new h_2();

    private o_2() {}
}

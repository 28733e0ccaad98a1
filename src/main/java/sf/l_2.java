/*
 * Base type whose static fields a to h each hold one shared k_2 per hg.c_2 constant, from BOOLEAN
 * through DOUBLE. Its text form comes from g_2.h.
 */
package sf;

public abstract class l_2 {
    public static final k_2 a = new k_2(hg.c_2.BOOLEAN);
    public static final k_2 b = new k_2(hg.c_2.CHAR);
    public static final k_2 c = new k_2(hg.c_2.BYTE);
    public static final k_2 d = new k_2(hg.c_2.SHORT);
    public static final k_2 e = new k_2(hg.c_2.INT);
    public static final k_2 f = new k_2(hg.c_2.FLOAT);
    public static final k_2 g = new k_2(hg.c_2.LONG);
    public static final k_2 h = new k_2(hg.c_2.DOUBLE);

    @Override
    public final String toString() {
        return g_2.h(this);
    }
}

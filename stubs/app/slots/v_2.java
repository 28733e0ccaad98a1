/*
 * Stands in for the Compose runtime's top-level functions under the project's package (same as
 * b1.v_2): K = updateChangedFlags, B = mutableStateOf, C = a composition local's value in a
 * CompositionLocalMap.
 */
package app.slots;

public final class v_2 {
    private v_2() {}

    public static int K(int flags) {
        return b1.v_2.K(flags);
    }

    public static b1.m1_2 B(Object value) {
        return b1.v_2.B(value);
    }

    /** The value of a composition local in a CompositionLocalMap (map.get(local)). */
    public static Object C(androidx.compose.runtime.CompositionLocalMap map, Object local) {
        return map.get(ProvidableCompositionLocal.real(local));
    }

    /** The value of a composition local in the map the b1.s1_2 stand-in holds. */
    public static Object C(b1.s1_2 map, Object local) {
        return C(map.map, local);
    }
}

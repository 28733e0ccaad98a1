/*
 * Stands in for androidx.compose.runtime.CompositionLocalMap (b1.u_2.l(), the composer's
 * current locals). Holds the runtime's map; b1.v_2.H hands the map itself to a node.
 */
package b1;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public final class s1_2 implements app.slots.s1_2, app.slots.CompositionLocalMap, app.slots.LocalValues, app.slots.ComposeApplier {
    public final CompositionLocalMap map;

    public s1_2(CompositionLocalMap map) {
        this.map = map;
    }

    @Override public <T> T get(CompositionLocal<T> key) { return map.get(key); }
    @Override public boolean equals(Object o) { return o instanceof s1_2 && ((s1_2) o).map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
}

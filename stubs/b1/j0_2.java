/*
 * Stands in for androidx.compose.runtime.DerivedState (what derivedStateOf returns, see
 * b1.v_2.u); reads go to the runtime's derived state.
 */
package b1;

public interface j0_2<T> extends f3_2<T> {
}

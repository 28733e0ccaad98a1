/*
 * Stands in for androidx.compose.runtime.MutableFloatState under its shortened name: the runtime's
 * own interface, with g(value) as the setter the code calls.
 */
package b1;

public interface i1_2 extends androidx.compose.runtime.MutableFloatState {
    default void g(float value) {
        setFloatValue(value);
    }
}

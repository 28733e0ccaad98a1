/*
 * Stands in for androidx.compose.runtime.State (read-only snapshot state). of() wraps a State
 * the runtime hands over (rememberUpdatedState, derivedStateOf) so the code's casts hold; reads
 * go to the runtime's own state object.
 */
package b1;

import androidx.compose.runtime.State;

public interface f3_2<T> extends State<T> {
    static <T> f3_2<T> of(State<T> state) {
        return state instanceof f3_2 ? (f3_2<T>) state : new StateRef<>(state);
    }
}

/*
 * Stands in for androidx.compose.runtime.MutableState (snapshot mutable state); the code's own
 * states are b1.m1_2 (mutableStateOf) objects; of() wraps a MutableState the runtime made where
 * it is handed to the code.
 */
package b1;

import androidx.compose.runtime.MutableState;

public interface d1_2<T> extends MutableState<T>, f3_2<T> {
    static <T> d1_2<T> of(MutableState<T> state) {
        return state instanceof d1_2 ? (d1_2<T>) state : new MutableStateRef<>(state);
    }
}

/*
 * Stands in for androidx.compose.runtime.MutableState (snapshot mutable state); the code's
 * states are b1.m1_2 (mutableStateOf) objects.
 */
package b1;

import androidx.compose.runtime.MutableState;

public interface d1_2<T> extends MutableState<T>, f3_2<T> {
}

/*
 * Stands in for androidx.compose.runtime.MutableIntState (what mutableIntStateOf makes) under the
 * project's package: b1.j1_2 implements it and hands reads and writes to the runtime's own int
 * state. get/set/currentValue are the intValue accessors under the names the callers use.
 */
package app.slots;

public interface Counter extends j1_2 {
    default int get() { return getIntValue(); }

    default void set(int value) { setIntValue(value); }

    default int currentValue() { return getIntValue(); }
}
